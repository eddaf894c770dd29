package com.hs.redbox.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hs.redbox.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityLayoutsTest {
    private static final String[] LAYOUTS = {"activity_about_shenglang", "activity_account_secuity",
            "activity_call_service", "activity_collection_detail", "activity_collection_record",
            "activity_give_collection", "activity_goods_details", "activity_input_code", "activity_invite_friends",
            "activity_login", "activity_main", "activity_my_order", "activity_pay_success_result",
            "activity_payment", "activity_prove_result", "activity_real_prove", "activity_reset_young_mode_pass",
            "activity_set_password", "activity_share_collection", "activity_web", "activity_withdrawal",
            "activity_young_mode"};

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    private View inflate(int layout) {
        return LayoutInflater.from(activity).inflate(layout, null, false);
    }

    @Test
    public void everyActivityLayoutCarriesItsTagAndFillsEveryBindingField() throws Exception {
        for (String layout : LAYOUTS) {
            View root = inflate(activity.getResources().getIdentifier(layout, "layout", activity.getPackageName()));
            assertEquals("layout/" + layout + "_0", root.getTag());
            StringBuilder name = new StringBuilder();
            for (String part : layout.split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> impl = Class.forName("com.hs.redbox.databinding." + name + "BindingImpl");
            Object binding = impl.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
            for (Field field : impl.getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers())) {
                    assertNotNull(layout + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    @Test
    public void smsCodeCompletesAtSixDigitsAndClears() {
        ActivityInputCodeBinding binding = new ActivityInputCodeBindingImpl(null, inflate(R.layout.activity_input_code));
        final String[] code = {null};
        binding.editCode.addInputCompleteListener(content -> code[0] = content);
        binding.editCode.setText("12345");
        assertNull(code[0]);
        binding.editCode.append("6");
        assertEquals("123456", code[0]);
        binding.editCode.clearContent();
        assertEquals("", binding.editCode.getText().toString());
    }

    @Test
    public void tabsFollowSelectionAndPagerTitles() {
        ActivityMainBinding main = new ActivityMainBindingImpl(null, inflate(R.layout.activity_main));
        TextView label = (TextView) main.tabViewMine.getChildAt(1);
        assertEquals("我的", label.getText().toString());
        main.tabViewMine.selected();
        int selectedColor = label.getCurrentTextColor();
        main.tabViewMine.unSelected();
        assertEquals(false, label.isSelected());
        assertEquals(true, selectedColor != label.getCurrentTextColor());

        View root = inflate(R.layout.activity_my_order);
        ActivityMyOrderBinding order = new ActivityMyOrderBindingImpl(null, root);
        activity.setContentView(root);
        final String[] titles = {"全部", "待付款", "已付款"};
        order.viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new Fragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        order.indicator.setViewPager(order.viewPager);
        LinearLayout strip = (LinearLayout) order.indicator.getChildAt(0);
        assertEquals(3, strip.getChildCount());
        assertEquals("待付款", ((TextView) strip.getChildAt(1)).getText().toString());
        strip.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, order.viewPager.getCurrentItem());
    }
}
