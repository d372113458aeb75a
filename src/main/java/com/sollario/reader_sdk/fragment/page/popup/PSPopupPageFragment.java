/*
 * Declares a popup page fragment that adds nothing to PopupPageFragment.
 */
package com.sollario.reader_sdk.fragment.page.popup;

public class PSPopupPageFragment extends PopupPageFragment
{

}
