package com.lanletia.fragments.alerts_matches.presenter;

/**
 * Body of ApiEndpoint.getJobMatches, which nothing in the app calls, so it carries no fields.
 */
public class JobMatchesBody {
}
