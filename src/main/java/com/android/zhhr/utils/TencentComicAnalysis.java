package com.android.zhhr.utils;

import com.android.zhhr.data.entity.FullHomeItem;
import com.android.zhhr.data.entity.HomeHorizontalItem;
import com.android.zhhr.data.entity.HomeVerticalItem;
import com.android.zhhr.data.entity.HomeWeekUpdateItem;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicHomeListApi;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the comics of a home section into the rows of the home grid. The row class picks the
 * layout (MainGuangboAdapter): horizontal items come two to a row, vertical ones three, a full
 * item fills a row, so each section keeps whole rows. Every row carries its section's
 * recommend id and template (mobanId), which "换一批" uses to find the rows to replace.
 *
 * type of the TransTo* methods: 0 comics, 1 radio dramas (whose rows also carry the id as
 * radioId). The TransRandom* methods take the recommend id of the section being refreshed.
 */
public class TencentComicAnalysis {
    private static final Gson GSON = new Gson();
    private static final int TEMPLATE_HORIZONTAL = 0;
    private static final int TEMPLATE_VERTICAL = 1;
    private static final int TEMPLATE_MIXED = 2;
    private static final int TEMPLATE_WEEK = 3;

    private static <T extends ComicBean> T row(ComicBean comic, Class<T> cls, int recommendId, int template, int type) {
        T item = GSON.fromJson(GSON.toJson(comic), cls);
        item.setRecommendId(recommendId);
        item.setMobanId(template);
        if (type == 1 && item.getRadioId() == null) {
            item.setRadioId(item.getId());
        }
        return item;
    }

    /** The first count items, count cut down to whole rows of perRow (a shorter list stays whole). */
    private static List<ComicBean> rows(List<ComicBean> comics, int from, int perRow, Class<? extends ComicBean> cls,
                                        int recommendId, int template, int type) {
        List<ComicBean> result = new ArrayList<>();
        if (comics == null || comics.size() <= from) {
            return result;
        }
        int available = comics.size() - from;
        int count = available < perRow ? available : available - available % perRow;
        for (int i = from; i < from + count; i++) {
            result.add(row(comics.get(i), cls, recommendId, template, type));
        }
        return result;
    }

    public static List<ComicBean> TransToWeekListComic(ComicHomeListApi.ComicHomeData data, int type) {
        return rows(data.getComic(), 0, 1, HomeWeekUpdateItem.class, data.getRecommendId(), TEMPLATE_WEEK, type);
    }

    public static List<ComicBean> TransToHorizontalComic(ComicHomeListApi.ComicHomeData data, int type) {
        return rows(data.getComic(), 0, 2, HomeHorizontalItem.class, data.getRecommendId(), TEMPLATE_HORIZONTAL, type);
    }

    public static List<ComicBean> TransToVerticalComicThree(ComicHomeListApi.ComicHomeData data, int type) {
        return rows(data.getComic(), 0, 3, HomeVerticalItem.class, data.getRecommendId(), TEMPLATE_VERTICAL, type);
    }

    /** The first comic of a mixed section as a full-width row. */
    public static List<ComicBean> TransToHorizontalVerticalComicTop1(ComicHomeListApi.ComicHomeData data, int type) {
        List<ComicBean> comics = data.getComic();
        List<ComicBean> result = new ArrayList<>();
        if (comics != null && !comics.isEmpty()) {
            result.add(row(comics.get(0), FullHomeItem.class, data.getRecommendId(), TEMPLATE_MIXED, type));
        }
        return result;
    }

    /** The comics after the first of a mixed section, three to a row. */
    public static List<ComicBean> TransToHorizontalVerticalComicThree(ComicHomeListApi.ComicHomeData data, int type) {
        return rows(data.getComic(), 1, 3, HomeVerticalItem.class, data.getRecommendId(), TEMPLATE_MIXED, type);
    }

    public static List<ComicBean> TransRandomToHorizontalComic(List<ComicBean> comics, int recommendId) {
        return rows(comics, 0, 2, HomeHorizontalItem.class, recommendId, TEMPLATE_HORIZONTAL, 0);
    }

    public static List<ComicBean> TransRandomToVerticalComic(List<ComicBean> comics, int recommendId) {
        return rows(comics, 0, 3, HomeVerticalItem.class, recommendId, TEMPLATE_VERTICAL, 0);
    }

    /** Same order as a mixed section: one full-width row, then rows of three. */
    public static List<ComicBean> TransRandomToHorizontalVerticalComic(List<ComicBean> comics, int recommendId) {
        List<ComicBean> result = new ArrayList<>();
        if (comics != null && !comics.isEmpty()) {
            result.add(row(comics.get(0), FullHomeItem.class, recommendId, TEMPLATE_MIXED, 0));
            result.addAll(rows(comics, 1, 3, HomeVerticalItem.class, recommendId, TEMPLATE_MIXED, 0));
        }
        return result;
    }
}
