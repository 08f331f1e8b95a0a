/*
 * Configures Glide so that requests loaded as GlideUrl are streamed through one OkHttpClient built
 * here, whose socket factory, trust manager and hostname verifier all come from SSLSocketClient.
 * Glide calls registerComponents while building its registry, and the replace call there removes
 * the default GlideUrl-to-InputStream loaders so the OkHttp-backed factory is the only one left.
 * Manifest module parsing is turned off, so only this annotated module supplies configuration.
 */
package com.android.zhhr.utils.https;

import android.content.Context;

import com.android.zhhr.utils.SSLSocketClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * 自定义Glide模块，用于配置Glide使用OkHttp作为网络请求框架，并应用SSLSocketClient来处理SSL连接。
 */
public class OkHttpGlideModule extends AppGlideModule {

    /**
     * 禁用Manifest中声明的Glide模块解析，以避免冲突。
     *
     * @return 返回false以禁用Manifest解析。
     */
    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false makes Glide skip scanning AndroidManifest meta-data, so any module
        // declared only there has no effect.
        return false;
    }

    /**
     * 应用自定义配置到Glide构建器上。
     * 此处未执行任何操作，因为配置已在registerComponents方法中完成。
     *
     * @param context  上下文环境。
     * @param builder  Glide构建器。
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 空实现
    }

    /**
     * 注册自定义组件，替换默认的网络加载器为OkHttpUrlLoader。
     * 此方法允许在Glide使用OkHttp而不是默认的HttpUrlConnectionFactory。
     *
     * @param context  上下文环境。
     * @param glide    Glide管理器。
     * @param registry 组件注册表。
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // 创建并配置OkHttpClient实例。
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                // 设置SSL套接字工厂和X509信任管理器。
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getX509TrustManager())
                // 设置主机名验证器。
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                .build();
        // 将网络加载器替换为基于OkHttpClient的加载器。
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
