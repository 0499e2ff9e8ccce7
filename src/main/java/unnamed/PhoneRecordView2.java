/*
 * View contract with one callback that displays a list of PhoneRecord entries.
 */
package unnamed;

import com.telralia.remote.bean.PhoneRecord;

import java.util.List;

public interface PhoneRecordView2 extends BaseView {

    void showPhoneRecords(List<PhoneRecord> list);

}
