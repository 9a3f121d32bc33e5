/*
 * Reuses JobDetailActivity as it is, under a separate activity class.
 */
package com.lanletia.fragments;

import com.lanletia.jobdetails.JobDetailActivity;

public class MatchDetailActivity extends JobDetailActivity {
}
