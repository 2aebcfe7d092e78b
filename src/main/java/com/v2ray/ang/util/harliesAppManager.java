package com.v2ray.ang.util;

import elvelor.core.dexbuild.org.activities.ExtrasActivity;

/** The app manager screen, opened from the drawer while no tunnel runs. */
public class harliesAppManager extends ExtrasActivity {
}
