/*
 * Pairs an SvcRequestListPage with the SpaceInfo for its space group; both start null and are set
 * independently of each other.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class SvcRequestListResult extends LLDataBase {
    private SvcRequestListPage page;
    /**
     * Set separately from page, so a result can carry a page with no group or a group with no
     * page.
     */
    private SpaceInfo spaceGroup;

    public SpaceInfo getSpaceGroup() {
        return spaceGroup;
    }

    public void setSpaceGroup(SpaceInfo spaceGroup) {
        this.spaceGroup = spaceGroup;
    }

    public SvcRequestListPage getPage() {
        return page;
    }

    public void setPage(SvcRequestListPage page) {
        this.page = page;
    }
}
