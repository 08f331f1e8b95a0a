/*
 * Binds a FooterNode into the more_commend_layout row as view type 2, switching between an expand
 * button, a collapse button, or both according to the node's isShow mode. In mode 0 it finds the
 * parent FirstNode through the adapter to compute how many replies are still hidden.
 */
package com.android.zhhr.wight.comment;

import com.android.zhhr.R;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FooterNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.more_commend_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        FooterNode entity = (FooterNode) item;

        // 0-展开剩余回复 1-展开+收起 2-收起
        if (entity.isShow() == 0) {
            helper.setGone(R.id.more_layoutOpen, false);
            helper.setGone(R.id.more_layoutClose, true);


            // Assumes the footer's parent in the adapter data is a FirstNode; the cast fails
            // otherwise.
            int parentPoition = getAdapter().findParentNode(item);
            FirstNode  mEntity = (FirstNode) getAdapter().getData().get(parentPoition);
            // Remaining count is total replies plus added minus removed, less the child nodes
            // already shown except one; for example, 10 + 2 - 1 - (4 - 1) = 8, giving "展开8条回复".
            helper.setText(R.id.more_tvMore, "展开" + (mEntity.getReplyCount() + mEntity.getAddCount() - mEntity.getReduce() - (mEntity.getChildNode().size() - 1)) + "条回复");
            helper.setText(R.id.more_tvClose, "收起");

        } else if (entity.isShow() == 1) {
            helper.setGone(R.id.more_layoutOpen, false);
            helper.setGone(R.id.more_layoutClose, false);
            helper.setText(R.id.more_tvMore, "展开更多回复");
            helper.setText(R.id.more_tvClose, "收起");
        } else {
            helper.setGone(R.id.more_layoutOpen, true);
            helper.setGone(R.id.more_layoutClose, false);
            helper.setText(R.id.more_tvMore, "展开更多回复");
            helper.setText(R.id.more_tvClose, "收起");
        }
    }
}
