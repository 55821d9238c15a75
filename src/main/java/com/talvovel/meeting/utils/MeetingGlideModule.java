package com.talvovel.meeting.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module, which makes GlideApp and GlideRequests the app's request API.
 */
@GlideModule
public final class MeetingGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        // Modules declared in manifests are not read; only annotated modules configure Glide.
        return false;
    }
}
