/*
 * Model for the scan screen that adds nothing to BaseModel.
 */
package com.talvovel.meeting.scan.model;

import com.talvovel.meeting.mvp.BaseModel;

public class ScanModel extends BaseModel {
}
