/*
 * Screen that only inflates the activity_gonglue layout in onCreate and adds no behaviour of its
 * own.
 */
package com.solrero.coupon.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solrero.coupon.R;

public class GonglueActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gonglue);
    }

}
