/*
 * Marker contract for the manual bill screen that adds no methods to MBaseView.
 */
package com.misara.bill.view;

import com.misara.home.MBaseView;

public interface BillTypeHandView extends MBaseView {
}
