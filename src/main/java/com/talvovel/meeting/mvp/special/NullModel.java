/*
 * Model that adds nothing to BaseModel and is used by NullPresenter.
 */
package com.talvovel.meeting.mvp.special;

import com.talvovel.meeting.mvp.BaseModel;

public class NullModel extends BaseModel {
}
