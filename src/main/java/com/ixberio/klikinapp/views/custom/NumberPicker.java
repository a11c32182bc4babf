/*
 * A plus/minus counter view that inflates its own layout, shows an integer and moves it by a fixed
 * step between a minimum and a maximum. Button taps reach remove and add through the bound click
 * handlers. These change the value only when the whole step fits inside the bounds, then refresh
 * the text and pass the new and previous values to the optional listener. The value and minimum
 * setters write the value directly and never notify the listener.
 */
package com.ixberio.klikinapp.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.R;

public class NumberPicker extends LinearLayout {

    /**
     * Starts at 0, like mMinValue, and no text is written to the view until setCurrentValue,
     * setMinValue or a button tap updates it.
     */
    private int mCurrentValue;
    private int mMinValue;
    private int mMaxValue;
    private int mStep;

    private ValueChangedListener mOnValueChangedListener;

    @Bind(R.id.minus_button) Button mMinusButton;
    @Bind(R.id.plus_button) Button mPlusButton;
    @Bind(R.id.value_text_view) TextView mTextView;

    public NumberPicker(Context context) {
        super(context);
        initializeView(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    public int getCurrentValue() {
        return mCurrentValue;
    }

    public void setCurrentValue(int value) {
        mCurrentValue = value;
        mTextView.setText(String.valueOf(mCurrentValue));
    }

    public int getMinValue() {
        return mMinValue;
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        // Setting a minimum also resets the displayed value to it, so call setMinValue before
        // setCurrentValue or the chosen value is overwritten.
        mCurrentValue = mMinValue;
        mTextView.setText(String.valueOf(mMinValue));
    }

    public int getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
    }

    public int getStep() {
        return mStep;
    }

    public void setStep(int step) {
        mStep = step;
    }

    public void setOnValueChangedListener(ValueChangedListener onValueChangedListener) {
        mOnValueChangedListener = onValueChangedListener;
    }

    public ValueChangedListener getOnValueChangedListener() {
        return mOnValueChangedListener;
    }

    public void setOnlyButtonsMode(boolean onlyButtonsMode) {
        if (onlyButtonsMode) {
            mTextView.setVisibility(GONE);
        } else {
            mTextView.setVisibility(VISIBLE);
        }
    }

    private void initializeView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_number_picker, this);
        ButterKnife.bind(this, view);

        // Defaults give a range of 0 to 100 in steps of 1, since mMinValue keeps the int default
        // of 0.
        mMaxValue = 100;
        mStep = 1;
    }

    @OnClick(R.id.minus_button)
    void remove(){
        int lastValue = mCurrentValue;
        // There is no clamping. With current 3, step 5 and minimum 0, 3 - 5 = -2 is below 0, so
        // the tap is ignored and the value stays at 3 rather than dropping to 0.
        if (mCurrentValue - mStep >= mMinValue) {
            mCurrentValue = mCurrentValue - mStep;
            updateValue(lastValue);
        }
    }

    @OnClick(R.id.plus_button)
    void add(){
        int lastValue = mCurrentValue;
        if (mCurrentValue + mStep <= mMaxValue) {
            mCurrentValue = mCurrentValue + mStep;
            updateValue(lastValue);
        }
    }

    private void updateValue(int lastValue){
        mTextView.setText(String.valueOf(mCurrentValue));
        if(mOnValueChangedListener != null){
            mOnValueChangedListener.onValueChanged(mCurrentValue, lastValue);
        }
    }

    public interface ValueChangedListener {
        void onValueChanged(int currentValue, int lastValue);
    }
}
