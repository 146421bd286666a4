package com.misara.bill.view.impl;

import android.view.LayoutInflater;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.misara.sdzj.R;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class DbgStartTest {
    @Test
    public void dbg() {
        android.app.Activity a = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        View v = LayoutInflater.from(a).inflate(R.layout.fragment_bill_home, null);
        System.out.println("DBG " + v.findViewById(R.id.title_view) + " " + v.findViewById(R.id.total_repay));
        BillHomeFragment f = new BillHomeFragment();
        butterknife.ButterKnife.setDebug(true); org.robolectric.shadows.ShadowLog.stream = System.out;
        butterknife.ButterKnife.bind(f, v);
        try { Class.forName("com.misara.bill.view.impl.BillHomeFragment$$ViewBinder", true, butterknife.ButterKnife.class.getClassLoader()); } catch (Throwable t) { t.printStackTrace(System.out); }
        System.out.println("DBG2 " + f.titleView + " " + f.totalRepay);
    }
}
