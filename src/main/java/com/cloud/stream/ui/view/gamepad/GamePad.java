/*
 * Builds an on-screen game controller in code. initChildViews creates every stick, pad and button,
 * gives each child a distinct id, and positions it with RelativeLayout rules and dp margins
 * converted by dpToPx. Rules name earlier children by id, so each anchor must be created and given
 * its id before any view that refers to it. The blocks follow that chain: LT comes before LB, the
 * left stick, RT, Start and Back; the left stick before A and the pad; A and B before X and Y; X
 * and the pad before the right stick. Both constructors are XML-style, and each runs
 * initChildViews once.
 */
package com.cloud.stream.ui.view.gamepad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class GamePad extends RelativeLayout {
    /**
     * Handles to the children, assigned by initChildViews during construction.
     */
    public RockerView leftThumb;
    public RockerView rightThumb;
    public DirectionPadView directionPad;
    public CircleView buttonA;
    public CircleView buttonB;
    public CircleView buttonX;
    public CircleView buttonY;
    public RoundRectView buttonLT;
    public RoundRectView buttonLB;
    public RoundRectView buttonRT;
    public RoundRectView buttonRB;

    public RoundRectView buttonStart;
    public RoundRectView buttonBack;




    /**
     * Every call adds a fresh set of children reusing the same ids, so a second call would
     * duplicate the whole layout.
     */
    public final void initChildViews() {
        buttonLT = new RoundRectView(getContext(), "LT");
        // setId must come before any addRule that names this view, because addRule stores the id
        // value at the moment it is called.
        buttonLT.setId(10001);
        // Shoulder buttons are 100x50 dp; LT sits at the parent's top-left corner, 10 dp in and 8
        // dp down.
        LayoutParams ltLayoutParams = new LayoutParams(dpToPx(100, getContext()), dpToPx(50, getContext()));
        // 调整LT位置
        ltLayoutParams.setMargins(dpToPx(10,getContext()), dpToPx(8,getContext()), 0, 0);
        buttonLT.setLayoutParams(ltLayoutParams);
        addView(buttonLT);

        buttonLB = new RoundRectView(getContext(), "LB");
        buttonLB.setId(10002);
        // LB sits 15 dp below LT and shares its left edge.
        LayoutParams lbParams = new LayoutParams(dpToPx(100, getContext()), dpToPx(50, getContext()));
        // 设置LB在LT下方
        lbParams.addRule(RelativeLayout.BELOW, buttonLT.getId());
        // 设置LB的左侧与LT的左侧对齐
        lbParams.addRule(RelativeLayout.ALIGN_LEFT, buttonLT.getId());
        // 设置LB与LT保持间距
        lbParams.setMargins(0, dpToPx(15, getContext()), 0, 0);
        buttonLB.setLayoutParams(lbParams);
        addView(buttonLB);

        leftThumb = new RockerView(getContext(), "leftThumb");
        leftThumb.setId(10011);
        // The left stick is 150 dp square, pinned 10 dp above the parent's bottom and left-aligned
        // with LT, so the left column inherits LT's 10 dp inset.
        LayoutParams thumbParams = new LayoutParams(dpToPx(150, getContext()), dpToPx(150, getContext()));
        // 设置leftThumb位于父布局底部
        thumbParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
        // 设置leftThumb的左侧对齐buttonLT的左侧
        thumbParams.addRule(RelativeLayout.ALIGN_LEFT, buttonLT.getId());
        // 设置leftThumb与底部保持距离
        thumbParams.setMargins(0, 0, 0, dpToPx(10, getContext()));
        leftThumb.setLayoutParams(thumbParams);
        addView(leftThumb);

        buttonRT = new RoundRectView(getContext(), "RT");
        buttonRT.setId(10003);
        // RT mirrors LT on the right side: it shares LT's top edge and sits 10 dp in from the
        // right.
        LayoutParams rtParams = new LayoutParams(dpToPx(100, getContext()), dpToPx(50, getContext()));
        // 设置RT靠父布局右侧
        rtParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        // 设置RT的上侧与LT的上侧对齐
        rtParams.addRule(RelativeLayout.ALIGN_TOP, buttonLT.getId());
        // 设置RT与右侧保持距离
        rtParams.setMargins(0, 0, dpToPx(10, getContext()), 0);
        buttonRT.setLayoutParams(rtParams);
        addView(buttonRT);

        buttonRB = new RoundRectView(getContext(), "RB");
        buttonRB.setId(10004);
        // RB has no margins. It takes RT's left edge and LB's top edge, so the right shoulder pair
        // lines up row by row with the left pair.
        LayoutParams rbParams = new LayoutParams(dpToPx(100, getContext()), dpToPx(50, getContext()));
        // 设置RB的左侧与RT的左侧对齐
        rbParams.addRule(RelativeLayout.ALIGN_LEFT, buttonRT.getId());
        // 设置RB的上侧与LB的上侧对齐
        rbParams.addRule(RelativeLayout.ALIGN_TOP, buttonLB.getId());
        buttonRB.setLayoutParams(rbParams);
        addView(buttonRB);

        buttonA = new CircleView(getContext(),"A");
        buttonA.setId(10009);
        // Face buttons are 60 dp circles. A's bottom matches the left stick's bottom, 10 dp above
        // the parent's bottom, and A sits 60 dp in from the right.
        LayoutParams aParams = new LayoutParams(dpToPx(60,getContext()), dpToPx(60,getContext()));
        // ButtonA底部与leftThumb底部对齐，靠父布局右侧
        aParams.addRule(RelativeLayout.ALIGN_BOTTOM, leftThumb.getId());
        aParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        aParams.setMargins(0,0,dpToPx(60, getContext()), 0);
        buttonA.setLayoutParams(aParams);
        addView(buttonA);

        buttonB = new CircleView(getContext(),"B");
        buttonB.setId(10010);
        // B is anchored directly to the parent's bottom-right corner: 8 dp from the right and 60
        // dp above the bottom.
        LayoutParams bParams = new LayoutParams(dpToPx(60,getContext()), dpToPx(60,getContext()));
        // ButtonB靠父布局右下
        bParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
        bParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        bParams.setMargins(0,0,dpToPx(8, getContext()), dpToPx(60, getContext()));
        buttonB.setLayoutParams(bParams);
        addView(buttonB);

        buttonY = new CircleView(getContext(),"Y");
        buttonY.setId(10008);
        // Y takes A's left edge and B's bottom edge, and its 50 dp bottom margin lifts its bottom
        // 50 dp above B's.
        LayoutParams yParams = new LayoutParams(dpToPx(60,getContext()), dpToPx(60,getContext()));
        // ButtonY设置在B的上
        yParams.addRule(RelativeLayout.ALIGN_LEFT, buttonA.getId());
        yParams.addRule(RelativeLayout.ALIGN_BOTTOM, buttonB.getId());
        yParams.setMargins(0,0, 0, dpToPx(50, getContext()));
        buttonY.setLayoutParams(yParams);
        addView(buttonY);

        buttonX = new CircleView(getContext(),"X");
        buttonX.setId(10007);
        // X takes B's bottom edge and A's right edge; its 50 dp right margin moves its right edge
        // 50 dp left of A's.
        LayoutParams xParams = new LayoutParams(dpToPx(60,getContext()), dpToPx(60,getContext()));
        // ButtonX底部与buttonB对齐，右侧与buttonA对齐
        xParams.addRule(RelativeLayout.ALIGN_BOTTOM, buttonB.getId());
        xParams.addRule(RelativeLayout.ALIGN_RIGHT, buttonA.getId());
        xParams.setMargins(0,0,dpToPx(50, getContext()), 0);
        buttonX.setLayoutParams(xParams);
        addView(buttonX);

        directionPad = new DirectionPadView((getContext()));
        directionPad.setId(10013);
        // The pad is 100 dp square, bottom-aligned with the left stick, with its left edge 200 dp
        // right of the stick's left edge. Since the stick is 150 dp wide, this leaves a 50 dp gap
        // between them.
        LayoutParams directionPadParams = new LayoutParams(dpToPx(100, getContext()), dpToPx(100, getContext()));
        // 十字按钮底部与leftThumb底部对齐
        directionPadParams.addRule(ALIGN_BOTTOM, leftThumb.getId());
        directionPadParams.addRule(ALIGN_LEFT, leftThumb.getId());
        directionPadParams.setMargins(dpToPx(200, getContext()),0, 0, 0);
        directionPad.setLayoutParams(directionPadParams);
        addView(directionPad);

        rightThumb = new RockerView(getContext(), "rightThumb");
        rightThumb.setId(10012);
        // The right stick is 100 dp, smaller than the left one. It shares the pad's bottom edge,
        // and its right edge sits 90 dp left of X's right edge.
        LayoutParams rtLayoutParams = new LayoutParams(dpToPx(100, getContext()), dpToPx(100, getContext()));
        // 摇杆底部与十字按钮底部对齐，右侧与buttonX右侧对齐
        rtLayoutParams.addRule(ALIGN_BOTTOM, directionPad.getId());
        rtLayoutParams.addRule(ALIGN_RIGHT, buttonX.getId());
        rtLayoutParams.setMargins(0,0,dpToPx(90, getContext()),0);
        rightThumb.setLayoutParams(rtLayoutParams);
        addView(rightThumb);

        buttonStart = new RoundRectView(getContext(), "START");
        buttonStart.setId(10005);
        // Start is 100x40 dp; it shares LT's top edge and sits 150 dp in from RT's right edge.
        LayoutParams startParams = new LayoutParams(dpToPx(100, getContext()), dpToPx(40, getContext()));
        // Start设置在RT左侧
        startParams.addRule(ALIGN_TOP, buttonLT.getId());
        startParams.addRule(ALIGN_RIGHT, buttonRT.getId());
        startParams.setMargins(0,0,dpToPx(150,getContext()),0);
        buttonStart.setLayoutParams(startParams);
        addView(buttonStart);

        buttonBack = new RoundRectView(getContext(), "BACK");
        buttonBack.setId(10006);
        // Back mirrors Start: it shares LT's top edge and sits 150 dp in from LT's left edge.
        LayoutParams backParams = new LayoutParams(dpToPx(100, getContext()), dpToPx(40, getContext()));
        backParams.addRule(ALIGN_TOP, buttonLT.getId());
        backParams.addRule(ALIGN_LEFT, buttonLT.getId());
        backParams.setMargins(dpToPx(150,getContext()),0,0,0);
        buttonBack.setLayoutParams(backParams);
        addView(buttonBack);

    }

    public GamePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChildViews();
    }

    public GamePad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChildViews();
    }
    /**
     * Converts dp to whole pixels by adding 0.5 before the int cast, which rounds to the nearest
     * value for positive input. At density 1.5, 15 dp gives 22.5 + 0.5 = 23 px; at density 2.0, 60
     * dp gives exactly 120 px.
     */
    public static int dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
