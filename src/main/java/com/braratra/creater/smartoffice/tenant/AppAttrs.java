package com.braratra.creater.smartoffice.tenant;

/**
 * The attribute arrays the app's own widgets read (declared in res/values/attrs.xml). The
 * widgets read them by index, so each array keeps the order the widget expects: aapt sorts a
 * styleable by attribute id, and the attributes are declared in that same order.
 */
public final class AppAttrs {

    public static final class Styleable {
        /** 0 max, 1 min, 2 progress, 3 progressBarThickness, 4 progressbarColor. */
        public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
        /**
         * 0 background, 1 paddingBottom, 2 paddingLeft, 3 paddingRight, 4 paddingTop, 5 style,
         * 6 textColor, 7 textSize.
         */
        public static final int[] LLButton = R.styleable.LLButton;
        /** 0 maxHeight. */
        public static final int[] MaxHeightListView = R.styleable.MaxHeightListView;
    }
}
