// Stand-in for an options-picker library's builder (not served by Maven Central). The picker is a dialog
// with three linked wheels; confirming calls back with the three chosen indexes. Wheel colors and text
// size are accepted but not reproduced. The color setters z, x, g, f and C keep the library's obfuscated
// names: their one call passes only colors, and the roles in their parameter names are this stand-in's
// reading.
package optionspicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerBuilder {
    public interface OnOptionsSelect {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Context context;
    private final OnOptionsSelect listener;
    private String title;
    private Integer background;

    public OptionsPickerBuilder(Context context, OnOptionsSelect listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitle(String title) { this.title = title; return this; }
    public OptionsPickerBuilder setDividerColor(int dividerColor) { return this; }
    public OptionsPickerBuilder z(int centerTextColor) { return this; }
    public OptionsPickerBuilder x(int submitColor) { return this; }
    public OptionsPickerBuilder g(int cancelColor) { return this; }
    public OptionsPickerBuilder f(int titleBackgroundColor) { return this; }
    public OptionsPickerBuilder C(int backgroundColor) { background = backgroundColor; return this; }
    public OptionsPickerBuilder setTextSize(int textSize) { return this; }

    public Picker build() {
        return new Picker();
    }

    public class Picker {
        private final NumberPicker[] wheels = new NumberPicker[3];
        private final LinearLayout content = new LinearLayout(context);
        private List<?> list1, list2, list3;

        Picker() {
            if (background != null) content.setBackgroundColor(background);
            for (int k = 0; k < 3; k++) {
                wheels[k] = new NumberPicker(context);
                content.addView(wheels[k], new LinearLayout.LayoutParams(0, -2, 1f));
            }
            wheels[0].setOnValueChangedListener((p, o, n) -> fillFrom(1));
            wheels[1].setOnValueChangedListener((p, o, n) -> fillFrom(2));
        }

        public <T> void setOptions(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
            list1 = options1;
            list2 = options2;
            list3 = options3;
            fill(wheels[0], list1);
            fillFrom(1);
        }

        public void show() {
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(content)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (d, which) -> listener.onOptionsSelect(
                            wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), content))
                    .show();
        }

        private void fillFrom(int level) {
            int i1 = wheels[0].getValue();
            if (level == 1) fill(wheels[1], at(list2, i1));
            List<?> cities = at(list3, i1);
            fill(wheels[2], at(cities, wheels[1].getValue()));
        }

        private List<?> at(List<?> lists, int index) {
            return lists == null || index >= lists.size() ? null : (List<?>) lists.get(index);
        }

        private void fill(NumberPicker wheel, List<?> items) {
            int n = items == null || items.isEmpty() ? 1 : items.size();
            String[] values = new String[n];
            for (int k = 0; k < n; k++) values[k] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(k));
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(n - 1);
            wheel.setDisplayedValues(values);
            wheel.setValue(0);
            wheel.setWrapSelectorWheel(false);
        }
    }
}
