/*
 * Public mutable fields carrying an account id, a type and prisionNames.
 */
package com.telralia.remote.bean;

import java.util.List;

public class AddPersonEvent {
    public String mAccountId;
    public String mType;
    public List<String> prisionNames;
}
