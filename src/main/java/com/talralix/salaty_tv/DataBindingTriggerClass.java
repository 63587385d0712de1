package com.talralix.salaty_tv;

/**
 * Empty class that gives the data binding compiler an entry point.
 */
public class DataBindingTriggerClass {}
