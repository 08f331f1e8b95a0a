// Stand-in for DanmakuFlameMaster (master.flame.danmaku): turns a data source in bilibili XML form
// (<d p="seconds,type,size,color,...">text</d>) into danmaku items; subclasses may parse other forms.
package master.flame.danmaku.danmaku.parser;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

/**
 * This stub is concrete and parses bilibili XML itself. In the library, BaseDanmakuParser is
 * abstract and a subclass supplies parse().
 */
public class BaseDanmakuParser {
    private static final Pattern ITEM = Pattern.compile("<d\\s+p=\"([^\"]*)\"\\s*>(.*?)</d>", Pattern.DOTALL);
    protected IDataSource<?> mDataSource;
    protected DanmakuContext mContext = DanmakuContext.create();
    private List<BaseDanmaku> parsed;

    public BaseDanmakuParser load(IDataSource<?> source) {
        mDataSource = source;
        parsed = null;
        return this;
    }

    public BaseDanmakuParser setConfig(DanmakuContext context) {
        mContext = context;
        return this;
    }

    /** The parsed items, in time order (parsed once). */
    public List<BaseDanmaku> getDanmakus() {
        if (parsed == null) parsed = parse();
        return parsed;
    }

    protected List<BaseDanmaku> parse() {
        List<BaseDanmaku> out = new ArrayList<>();
        Object data = mDataSource == null ? null : mDataSource.data();
        if (data == null) return out;
        float density = Resources.getSystem().getDisplayMetrics().density;
        Matcher m = ITEM.matcher(data.toString());
        while (m.find()) {
            String[] p = m.group(1).split(",");
            if (p.length < 4) continue;
            try {
                int type = Integer.parseInt(p[1].trim());
                // Every type other than 4 and 5 becomes a right-to-left scroll here. This includes
                // the library's type 6, which scrolls left to right.
                BaseDanmaku d = new BaseDanmaku(type == BaseDanmaku.TYPE_FIX_TOP || type == BaseDanmaku.TYPE_FIX_BOTTOM
                        ? type : BaseDanmaku.TYPE_SCROLL_RL);
                d.time = (long) (Float.parseFloat(p[0].trim()) * 1000);
                d.textSize = Float.parseFloat(p[2].trim()) * 0.6f * density * mContext.scaleTextSize;
                d.textColor = (int) (Long.parseLong(p[3].trim()) | 0xFF000000L);
                d.text = m.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                        .replace("&apos;", "'").replace("&amp;", "&");
                out.add(d);
            } catch (NumberFormatException ignored) {
                // a malformed item is skipped
            }
        }
        out.sort((a, b) -> Long.compare(a.time, b.time));
        return out;
    }

    public void release() {
        if (mDataSource != null) mDataSource.release();
    }
}
