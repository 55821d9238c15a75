/*
 * Drives the app in Robolectric with native graphics. It starts the backend from AppTestSupport,
 * builds SplashActivity and accepts the terms dialog. It then builds MainActivity from the intent
 * the splash started and waits until the Home tab shows one of two news headlines. Along the way
 * it prints each screen and its texts, and at the end it saves a picture of the final screen.
 */
package com.talvovel.meeting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.talvovel.meeting.login.activity.SplashActivity;
import com.talvovel.meeting.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static com.talvovel.meeting.support.AppTestSupport.freshServer;
import static com.talvovel.meeting.support.AppTestSupport.latestDialog;
import static com.talvovel.meeting.support.AppTestSupport.nextStartedActivity;
import static com.talvovel.meeting.support.AppTestSupport.texts;
import static com.talvovel.meeting.support.AppTestSupport.waitFor;

/**
 * The start (README): the backend replacement, then the app in Robolectric from SplashActivity as
 * a first-time user who accepts the terms, until the Home tab shows. Not a test: the default test
 * run leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("backend: " + freshServer().baseUrl());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("screen: SplashActivity");
        waitFor("the terms", () -> latestDialog() != null);
        Dialog terms = latestDialog();
        System.out.println("screen: the terms dialog " + texts(terms.getWindow().getDecorView()));
        terms.findViewById(R.id.tv_i_agree).performClick();
        // Advances the paused main looper by 1.5 s, so tasks posted with delays up to that run
        // before the next activity is looked up.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent next = nextStartedActivity(splash);
        // Robolectric records started activities instead of creating them, so MainActivity is
        // built here from the recorded intent.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("screen: " + main.getClass().getSimpleName() + " (Home tab)");
        waitFor("the recommended news", () -> texts(main.getWindow().getDecorView()).contains("新版诊疗指南发布")
                || texts(main.getWindow().getDecorView()).contains("学会召开常务委员会"));
        View decor = main.getWindow().getDecorView();
        System.out.println("texts: " + texts(decor));
        // The decor must have a nonzero laid-out size, as createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist, since FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/start-screen.png");
    }
}
