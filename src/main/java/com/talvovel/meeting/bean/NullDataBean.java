/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.talvovel.meeting.bean;

public class NullDataBean {
}
