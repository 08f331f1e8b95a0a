// Stand-in for DanmakuFlameMaster (master.flame.danmaku): reads bilibili-style danmaku XML from a
// stream into a data source for BaseDanmakuParser.
package master.flame.danmaku.danmaku.loader.android;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import master.flame.danmaku.danmaku.parser.IDataSource;

public class BiliDanmakuLoader {
    private static BiliDanmakuLoader sInstance;
    private String xml = "";

    public static synchronized BiliDanmakuLoader instance() {
        if (sInstance == null) sInstance = new BiliDanmakuLoader();
        return sInstance;
    }

    /** Reads the whole stream as UTF-8; an unreadable stream leaves an empty source. */
    public void load(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        try (InputStream s = in) {
            for (int n; (n = s.read(buf)) != -1; ) out.write(buf, 0, n);
            xml = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            xml = "";
        }
    }

    public IDataSource<String> getDataSource() {
        final String data = xml;
        return new IDataSource<String>() {
            @Override
            public String data() {
                return data;
            }

            @Override
            public void release() {
            }
        };
    }
}
