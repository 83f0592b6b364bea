/*
 * Callback pair for quick settings, called with the QuickSettingsItem being added or removed.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import com.braratra.creater.smartoffice.tenant.data.vo.QuickSettingsItem;

public interface QuickSettingsListener {
    void onAdd(QuickSettingsItem item);
    void onRemove(QuickSettingsItem item);

}
