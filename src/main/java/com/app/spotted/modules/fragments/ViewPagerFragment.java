/*
 * Declares an empty class with no members and no supertype other than Object.
 */
package com.app.spotted.modules.fragments;

public class ViewPagerFragment {}
