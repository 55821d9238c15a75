/*
 * Forwards Glide's configuration hooks to the app's MeetingGlideModule. Options, component
 * registration and the manifest-parsing answer all come from the one instance made in the
 * constructor. No module classes are excluded, and request managers come from
 * GeneratedRequestManagerFactory.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talvovel.meeting.utils.MeetingGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for MeetingGlideModule (the processor is not run):
 * Glide finds this class by name and builds GlideRequests through it.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MeetingGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new MeetingGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no module class is dropped from the modules Glide would otherwise apply.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // The factory has no fields, so a fresh one per call behaves the same as a shared one.
    return new GeneratedRequestManagerFactory();
  }
}
