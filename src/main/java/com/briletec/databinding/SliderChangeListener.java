/*
 * Bridges Slider value changes to one of two targets, chosen by type. Type 0 fires the stored
 * InverseBindingListener so data binding reads the new slider value back. Other types hand slider,
 * value and fromUser to TextSizeHolder.onSliderChange.
 */
package com.briletec.databinding;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.slider.Slider;
import com.briletec.mememaker.adapters.holders.TextSizeHolder;

public final class SliderChangeListener implements Slider.OnChangeListener {
    // 0: binding listener, otherwise a TextSizeHolder.
    public final int type;
    public final Object listener;

    public SliderChangeListener(Object listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        int type = this.type;
        Object listener = this.listener;
        switch (type) {
            // Value and fromUser are not used on this path, because the binding listener only
            // needs the change signal.
            case 0:
                ((InverseBindingListener) listener).onChange();
                return;
            default:
                TextSizeHolder.onSliderChange((TextSizeHolder) listener, slider, value, fromUser);
                return;
        }
    }
}
