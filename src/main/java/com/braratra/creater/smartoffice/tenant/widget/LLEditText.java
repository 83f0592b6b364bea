/*
 * Wraps an EditText and a 24dp clear icon in a horizontal row, where the EditText takes all the
 * width the icon leaves. updateClearButton recomputes the icon's visibility on every focus change
 * and after every edit. Text attributes from the layout are read once in the constructor through
 * the sorted TEXT_ATTRS table. Callers reach the inner field through pass-through setters, through
 * getEditText, or through LLTextWatcher wrappers that report this row as the source view.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * An input field with a clear button on its right. The button shows while the field has focus
 * and holds text; a tap on it empties the field. The inner EditText takes the text attributes
 * given in the layout (hint, text size and colours, input type, max length).
 */
public class LLEditText extends LinearLayout implements View.OnFocusChangeListener, View.OnClickListener {

    /** Text change callbacks that also name the field they come from. */
    public interface LLTextWatcher {
        void beforeTextChanged(View view, CharSequence s, int start, int count, int after);

        void onTextChanged(View view, CharSequence s, int start, int before, int count);

        void afterTextChanged(View view, Editable s);
    }

    /**
     * The static sort changes the order in this array, so no code relies on a fixed position.
     * applyTextAttrs finds each attribute with binarySearch, and because the TypedArray is built
     * from this same array, the index found for an id is also that attribute's index in the
     * TypedArray.
     */
    private static final int[] TEXT_ATTRS = {android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.textColorHint, android.R.attr.gravity, android.R.attr.hint,
            android.R.attr.maxLength, android.R.attr.inputType, android.R.attr.text};

    static {
        // obtainStyledAttributes wants the ids in ascending order.
        Arrays.sort(TEXT_ATTRS);
    }

    private final EditText editText;
    private final ImageView clearButton;

    public LLEditText(Context context) {
        this(context, null);
    }

    public LLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // With FOCUS_AFTER_DESCENDANTS, focus asked of the row goes to the EditText first, and the
        // row takes focus only if no child wants it.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        editText = new EditText(context);
        editText.setBackgroundDrawable(null);
        editText.setPadding(0, 0, 0, 0);
        editText.setSingleLine();
        editText.setGravity(Gravity.CENTER_VERTICAL);
        // Attributes are applied before the text watcher is added, so text set from the layout
        // cannot reach updateClearButton while clearButton is still unassigned. Gravity read here
        // overrides the default set just above.
        if (attrs != null) {
            applyTextAttrs(context.obtainStyledAttributes(attrs, TEXT_ATTRS));
        }
        // A width of 0 with weight 1 gives the field all the width left after the fixed-size
        // button.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // 24dp converted to pixels for the current density, e.g. 48 px at density 2, used as both
        // the button's width and height.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        clearButton = new ImageView(context);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        clearButton.setVisibility(GONE);
        clearButton.setOnClickListener(this);
        addView(clearButton, new LayoutParams(size, size));

        editText.setOnFocusChangeListener(this);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
    }

    /**
     * Applies each attribute only when present, except hint and text, which are set even when
     * absent because getText then returns null. The array is recycled at the end and must not be
     * used afterwards.
     */
    private void applyTextAttrs(TypedArray a) {
        int index = Arrays.binarySearch(TEXT_ATTRS, android.R.attr.textSize);
        if (a.hasValue(index)) {
            // getDimensionPixelSize has already turned the layout unit (e.g. sp) into pixels, so
            // the size is set in PX to avoid scaling it twice.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(index, 0));
        }
        index = Arrays.binarySearch(TEXT_ATTRS, android.R.attr.textColor);
        ColorStateList colors = a.getColorStateList(index);
        if (colors != null) {
            editText.setTextColor(colors);
        }
        index = Arrays.binarySearch(TEXT_ATTRS, android.R.attr.textColorHint);
        colors = a.getColorStateList(index);
        if (colors != null) {
            editText.setHintTextColor(colors);
        }
        index = Arrays.binarySearch(TEXT_ATTRS, android.R.attr.gravity);
        if (a.hasValue(index)) {
            editText.setGravity(a.getInt(index, Gravity.CENTER_VERTICAL));
        }
        index = Arrays.binarySearch(TEXT_ATTRS, android.R.attr.inputType);
        if (a.hasValue(index)) {
            editText.setInputType(a.getInt(index, 0));
        }
        index = Arrays.binarySearch(TEXT_ATTRS, android.R.attr.maxLength);
        if (a.hasValue(index)) {
            // Replaces any filters on the field with a single length limit; for example, maxLength
            // 11 keeps at most 11 characters.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(a.getInt(index, 0))});
        }
        editText.setHint(a.getText(Arrays.binarySearch(TEXT_ATTRS, android.R.attr.hint)));
        editText.setText(a.getText(Arrays.binarySearch(TEXT_ATTRS, android.R.attr.text)));
        a.recycle();
    }

    /**
     * Example: a focused, enabled field holding "ab" shows the button. Deleting both characters
     * fires afterTextChanged, the length becomes 0, and the button goes GONE and takes no room.
     */
    private void updateClearButton() {
        boolean show = editText.hasFocus() && editText.isEnabled() && editText.length() > 0;
        clearButton.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateClearButton();
    }

    /** The clear button. */
    @Override
    public void onClick(View v) {
        // Emptying the text fires the watcher, which hides the button; requestFocus then keeps the
        // cursor in the field.
        editText.setText("");
        editText.requestFocus();
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Returns the field's live Editable, so editing it edits the field.
     */
    public Editable getText() {
        return editText.getText();
    }

    /** The text with leading and trailing blanks removed. */
    public String getContent() {
        // Example: "  a b  " gives "a b"; blanks inside the text stay.
        return editText.getText().toString().trim();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        if (!TextUtils.isEmpty(text)) {
            // Puts the cursor after the last character, e.g. at index 3 for "abc". This step is
            // skipped for null or empty text.
            editText.setSelection(editText.length());
        }
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setFilters(InputFilter[] filters) {
        editText.setFilters(filters);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    /**
     * Each call adds another TextWatcher to the inner field. The callbacks pass this LLEditText,
     * not the inner EditText, as the view.
     */
    public void addTextChangedListener(final LLTextWatcher watcher) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                watcher.beforeTextChanged(LLEditText.this, s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                watcher.onTextChanged(LLEditText.this, s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                watcher.afterTextChanged(LLEditText.this, s);
            }
        });
    }

    public void addOnEditorActionListener(TextView.OnEditorActionListener listener) {
        // Passed straight to the inner field's setOnEditorActionListener, so only the listener
        // from the latest call is active.
        editText.setOnEditorActionListener(listener);
    }

    public void addOnClickListener(View.OnClickListener listener) {
        editText.setOnClickListener(listener);
    }
}
