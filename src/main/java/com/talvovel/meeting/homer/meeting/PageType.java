package com.talvovel.meeting.homer.meeting;

/**
 * Whether a detail page shows a meeting or a training.
 */
public enum PageType {
    /**
     * Only these two kinds exist. A detail page is always one or the other.
     */
    MEETING, TRAINING
}
