package com.lanletia.models;

/**
 * The "data" of a timesheet submission reply; the app reads none of its fields.
 */
public class TimeSheetSubmissionData {
}
