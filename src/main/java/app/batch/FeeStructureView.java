/*
 * View callbacks for showing a NameId value and a list of FeeStructure items.
 */
package app.batch;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.payments.structure.FeeStructure;

import java.util.ArrayList;

import app.mvp.MvpView;

public interface FeeStructureView extends MvpView {

    void showNameId(NameId nameId);

    void showFeeStructures(ArrayList<FeeStructure> items);
}
