/*
 * Shows one image, passed as the "image" extra, full screen in a zoomable PhotoView, with only the
 * toolbar's back navigation visible. The Glide load starts from a 400 ms CountDownTimer rather
 * than directly in onCreate, and onDestroy cancels that timer so setData does not run once the
 * activity is gone. Tapping the image or the navigation icon finishes the activity.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

public class BackgroundImage extends AppCompatActivity {

    private String setImage;
    private PhotoView imageBackground;

    private TextView toolbarTitle;
    private Button toolbarButton;
    private TextView saveToolbar;
    private CountDownTimer loadTimer;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the user's chosen language so resources resolve in that
        // locale.
        super.attachBaseContext(LanguageHelper.wrap(base, LanguageHelper.getUserLanguage(base)));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_image);

        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            setImage = extra.getString("image");
        }

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The shared toolbar's title, button and save label are hidden; the title stays INVISIBLE
        // and keeps its space, while the other two are GONE.
        toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarTitle.setVisibility(View.INVISIBLE);
        toolbarButton = findViewById(R.id.toolbarButton);
        toolbarButton.setVisibility(View.GONE);
        saveToolbar = findViewById(R.id.save_toolbar);
        saveToolbar.setVisibility(View.GONE);

        imageBackground = findViewById(R.id.imageBackground);

        // Load the image after a short delay
        loadTimer = new CountDownTimer(400, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            // Runs once after 400 ms; onTick fires at the 100 ms interval meanwhile but does
            // nothing.
            @Override
            public void onFinish() {
                setData();
            }
        }.start();

        // A tap on the image closes the viewer, just like the toolbar navigation.
        imageBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (loadTimer != null) {
            loadTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * setImage is still null when no extra arrived, and it is passed to Glide as is. Exceptions
     * thrown here are only logged. Glide gets this activity, so the load is tied to this
     * activity's lifecycle.
     */
    private void setData() {
        try {
            Glide.with(this).load(setImage).into(imageBackground);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
