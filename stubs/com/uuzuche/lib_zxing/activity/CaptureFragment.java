/*
 * Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing.activity), which no registry
 * serves here. The camera is a device and is not rebuilt: the fragment shows the given layout
 * (with its preview_view and viewfinder_view), and each frame handed to onPreviewFrame is decoded
 * as a QR code; the callback gets the text, or onAnalyzeFailed when the frame holds no code.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Without arguments this stub throws, unlike lib_zxing, which then inflates its own
        // capture layout.
        return inflater.inflate(requireArguments().getInt(CodeUtils.LAYOUT_ID), container, false);
    }

    /** A frame from the camera. */
    public void onPreviewFrame(Bitmap frame) {
        String result = CodeUtils.decode(frame);
        if (analyzeCallback == null) {
            return;
        }
        if (result == null) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(frame, result);
        }
    }
}
