package com.lanletia.models;

import java.io.Serializable;

/**
 * Element of strict.workweek.range; the app reads none of its fields.
 */
public class WorkWeekRange implements Serializable {
}
