/*
 * Declares an empty HistoricoFragment class with no members.
 */
package com.app.spotted.modules.fragments;

public class HistoricoFragment {
}
