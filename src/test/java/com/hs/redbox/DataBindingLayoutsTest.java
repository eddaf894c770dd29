/*
 * Reflects over every layout in R.layout and keeps those the app's DataBinderMapperImpl knows by
 * tag. Each kept layout is inflated with DataBindingUtil. The test then checks the binding's class
 * names, that the root maps back to the binding, and that every public View field is filled.
 * Finally it checks the total number of registered layouts.
 */
package com.hs.redbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /**
     * Every layout the app mapper registers inflates through DataBindingUtil (the merged mapper:
     * the app mapper and the mappers it collects) to its own binding class, with every view field
     * found in the layout.
     */
    @Test
    public void everyRegisteredLayoutBindsAllItsViews() throws Exception {
        // The app theme is applied so that theme attributes used by the layouts resolve during
        // inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl appMapper = new DataBinderMapperImpl();
        int registered = 0;
        for (Field layoutField : R.layout.class.getFields()) {
            String name = layoutField.getName();
            int layoutId = layoutField.getInt(null);
            // "layout/<name>_0" is the data binding tag for a layout's root. A result of 0 means
            // the layout is not a binding layout, so it is skipped.
            int mapped = appMapper.getLayoutId("layout/" + name + "_0");
            if (mapped == 0) {
                continue;
            }
            // The id the mapper registers must be the same id R assigns.
            assertEquals(name, layoutId, mapped);
            registered++;

            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
            assertNotNull(name, binding);
            // bindingName turns "activity_main" into "ActivityMainBinding", so the concrete class
            // must be ActivityMainBindingImpl.
            assertEquals(name, bindingName(name) + "Impl", binding.getClass().getSimpleName());
            assertEquals(name, bindingName(name), binding.getClass().getSuperclass().getSimpleName());
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            // The public View fields are declared on the generated abstract binding, not on the
            // Impl, so they are read from the superclass.
            for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(view.getModifiers()) && View.class.isAssignableFrom(view.getType())) {
                    assertNotNull(name + "." + view.getName(), view.get(binding));
                }
            }
        }
        // An exact count makes a binding layout added or dropped fail this test.
        assertEquals(46, registered);
    }

    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }
}
