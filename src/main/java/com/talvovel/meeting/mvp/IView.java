/*
 * Marker interface with no methods that bounds the view type presenters accept.
 */
package com.talvovel.meeting.mvp;

public interface IView {
}
