package com.brideza.banxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.guidepage.GuidePagerView;
import com.allalix.hfs.view.PrivacyDialog;
import com.brideza.banxue.start.launcher.ParentSplashActivity;
import com.brideza.banxue.testing.Backend;
import com.brideza.banxue.testing.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void firstStartShowsSplashWithPrivacyDialog() {
        Phone phone = new Phone();
        phone.launch();
        assertTrue(HfsApp.getInstance() != null);
        assertEquals(ParentSplashActivity.class, phone.front().getClass());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        assertTrue(Phone.texts(phone.screen()).contains("同意"));
    }

    @Test
    public void agreeingShowsTheFourPageGuide() {
        Phone phone = new Phone();
        phone.launch();
        phone.click("同意");
        assertTrue(HfsCommonPref.isCommonEnabled());
        View content = ((ViewGroup) phone.front().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof GuidePagerView);
        ViewPager pager = findPager(content);
        assertEquals(4, pager.getAdapter().getCount());
    }

    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = findPager(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
