/*
 * Keeps a row of TextView tabs in step with a ViewPager. setViewPager registers a page listener
 * and builds the tabs. After that, each scroll frame updates the shared currentPosition and
 * currentPositionOffset, which updateTabStyles reads for colour and scale and onDraw reads for the
 * indicator. selectedPosition changes only when a page is selected or the tabs are rebuilt.
 * notifyDataSetChanged reads the pager, so setViewPager must come first. Most style setters
 * restyle or redraw at once; setShouldExpand instead rebuilds the tabs.
 */
package com.android.zhhr.wight.pagerslidingtab;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Scrollable row of tabs for a ViewPager, one per page title. Draws an underline along the
 * bottom, an indicator under the current tab that follows the swipe, and dividers between tabs.
 * The current tab's text takes the selected colour (blended during a swipe when fade is on) and
 * can be enlarged by zoomMax; a tab background marks the current tab when one is set. Sizes given
 * to the setters are in dp (text size in sp).
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private ViewPager pager;

    /**
     * Page at the left of a swipe. Together with currentPositionOffset (from 0 toward 1) it places
     * the indicator and weighs the two tabs' colour and scale.
     */
    private int currentPosition;
    private float currentPositionOffset;
    /**
     * Last selected page. Used when fade is off and for the tab background.
     */
    private int selectedPosition;

    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF666666;
    /**
     * Read only when the tabs are built, so a change needs a rebuild.
     */
    private boolean shouldExpand;
    private boolean fadeEnabled;
    private float zoomMax;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int tabPadding;
    private int textSizeSp = 14;
    /**
     * 0 means no background is set, and then tab backgrounds are left as they are.
     */
    private int tabBackgroundRes;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab container to at least the strip's width, so tabs with weights can
        // share it.
        setFillViewport(true);
        // A ViewGroup skips onDraw unless this is cleared, so without it the underline, indicator
        // and dividers would never appear.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        // Defaults are given in dp and kept in px.
        indicatorHeight = dp(3);
        underlineHeight = dp(1);
        dividerPadding = dp(12);
        tabPadding = dp(12);
        dividerPaint.setStrokeWidth(dp(1));
    }

    private int dp(float value) {
        // Truncates toward zero: 3 dp at density 2.75 is 8.25, which gives 8 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Builds one tab per page of the pager's adapter and follows its page changes. */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // onPageScrolled runs on every frame of a swipe and also when a page settles, with offset
        // 0.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                // Guards against the first pages being reported before the tabs exist.
                if (tabsContainer.getChildCount() > position) {
                    // Scrolls by the swiped fraction of the current tab. For example, offset 0.4
                    // on a 200 px tab moves 80 px past the tab's left edge.
                    scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
                }
                updateTabStyles();
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                updateTabStyles();
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's titles. */
    public void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch. Each click listener captures its own position.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            // A null page title shows as an empty tab.
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setFocusable(true);
            // Only changes the page. The pager's callbacks then restyle the tabs and move the
            // indicator.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // Expanded tabs take width 0 with weight 1, so they split the container equally.
            LinearLayout.LayoutParams lp = shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        // Puts both the indicator and the selected style on the page the pager currently shows.
        currentPosition = selectedPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            // Swiping from page 2 toward 3 at offset 0.25 gives tab 2 weight 0.75, tab 3 weight
            // 0.25 and every other tab 0.
            float weight = 0f;
            if (i == currentPosition) {
                weight = 1f - currentPositionOffset;
            } else if (i == currentPosition + 1) {
                weight = currentPositionOffset;
            }
            if (!fadeEnabled) {
                // With fade off, colour and scale jump straight to the selected tab instead of
                // following the swipe.
                weight = i == selectedPosition ? 1f : 0f;
            }
            // Weight 0 gives textColor, weight 1 gives selectedTextColor, and values in between
            // blend the two.
            tab.setTextColor((Integer) argb.evaluate(weight, textColor, selectedTextColor));
            // With zoomMax 0.3 and weight 0.75, the scale is 1.225.
            float scale = 1f + zoomMax * weight;
            tab.setScaleX(scale);
            tab.setScaleY(scale);
            // Only the selected tab gets the background; resource 0 clears it on the others.
            if (tabBackgroundRes != 0) {
                tab.setBackgroundResource(i == selectedPosition ? tabBackgroundRes : 0);
            }
        }
    }

    /**
     * A tab with left 300 and width 120, at position 3 with offset 0, gives x = 300 - 120 = 180.
     * The first tab gets no room before it.
     */
    private void scrollToChild(int position, int offset) {
        View child = tabsContainer.getChildAt(position);
        // Keeps the current tab near the start, one tab's worth of room before it.
        int x = child.getLeft() + offset - (position > 0 ? child.getWidth() : 0);
        // Clamped at 0 on the left; HorizontalScrollView.scrollTo itself keeps x within the scroll
        // range.
        scrollTo(Math.max(0, x), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (isInEditMode() || count == 0) {
            return;
        }
        int height = getHeight();
        // min keeps the index inside the tabs if currentPosition is past the last one after a
        // rebuild with fewer pages.
        View current = tabsContainer.getChildAt(Math.min(currentPosition, count - 1));
        float left = current.getLeft();
        float right = current.getRight();
        // Moves both edges linearly toward the next tab. At offset 0.5, with the current tab
        // spanning 0 to 100 and the next 100 to 260, the indicator spans 50 to 180.
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        // The underline is drawn first, so the indicator covers it.
        rectPaint.setColor(underlineColor);
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        rectPaint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, rectPaint);
        dividerPaint.setColor(dividerColor);
        // A divider goes at the right edge of every tab except the last, inset dividerPadding from
        // the top and bottom.
        for (int i = 0; i < count - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    /**
     * Height is given in dp and stored in px.
     */
    public void setIndicatorHeight(int heightDp) {
        indicatorHeight = dp(heightDp);
        invalidate();
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
        invalidate();
    }

    public void setUnderlineHeight(int heightDp) {
        underlineHeight = dp(heightDp);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerPaddingTopBottom(int paddingDp) {
        dividerPadding = dp(paddingDp);
        invalidate();
    }

    public void setTabPaddingLeftRight(int paddingDp) {
        // Padding belongs to the tab views, so the tabs are restyled rather than just redrawn.
        tabPadding = dp(paddingDp);
        updateTabStyles();
    }

    public void setTextSize(int sizeSp) {
        textSizeSp = sizeSp;
        updateTabStyles();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabStyles();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        updateTabStyles();
    }

    /** Tabs share the width equally (true) or take their text's width (false). */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Layout params are set only when tabs are built. Before a pager is set, the value takes
        // effect in setViewPager.
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    /** Blends the text colours of the two tabs during a swipe. */
    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
        updateTabStyles();
    }

    /** Extra scale of the current tab's text (0: none, 0.3: 30% larger). */
    public void setZoomMax(float zoomMax) {
        this.zoomMax = zoomMax;
        updateTabStyles();
    }

    /** Background drawable of the current tab (0: none). */
    public void setTabBackground(int resId) {
        tabBackgroundRes = resId;
        updateTabStyles();
    }
}
