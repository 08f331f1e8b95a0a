package com.android.zhhr.wight.comment;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Comment list with replies and a "more replies" footer under each comment, and load-more paging.
 * When opened for one message (messageId set, not "0"), the first row of that message flashes
 * once: the comment itself (isPinglunType) or its first reply.
 */
public class CommendAdapter extends BaseNodeAdapter implements LoadMoreModule {

    public CommendAdapter(String messageId, boolean isPinglunType, Activity activity) {
        super();
        boolean forMessage = messageId != null && !messageId.isEmpty() && !"0".equals(messageId);
        addNodeProvider(new FirstNodeProvider(forMessage && isPinglunType, activity));
        addNodeProvider(new SecondNodeProvider(forMessage && !isPinglunType, activity));
        addFooterNodeProvider(new FooterNodeProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof FirstNode) {
            return 0;
        } else if (node instanceof SecondNode) {
            return 1;
        }
        return 2;
    }
}
