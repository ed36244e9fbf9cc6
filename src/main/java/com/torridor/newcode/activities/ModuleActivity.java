package com.torridor.newcode.activities;

/**
 * The materials of one module of a course. It is NewModuleActivity's screen under the name the
 * module lists and the game path open: the same extras ("course", "position", "mod_id",
 * "sub_mod_id", "is_link"), filters and counts.
 */
public class ModuleActivity extends NewModuleActivity {
}
