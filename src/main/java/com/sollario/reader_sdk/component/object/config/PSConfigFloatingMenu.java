/*
 * A menu that carries one extra item, fab, in addition to the items, settings and bars it inherits
 * from PSConfigMenu.
 */
package com.sollario.reader_sdk.component.object.config;

public class PSConfigFloatingMenu extends PSConfigMenu {

    public PSConfigItem fab;

    public PSConfigItem getFab() {
        return fab;
    }

    public void setFab(PSConfigItem fab) {
        this.fab = fab;
    }
}
