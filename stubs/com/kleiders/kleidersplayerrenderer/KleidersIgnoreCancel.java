// Stand-in for the Kleiders player renderer mod's marker interface (not rebuilt here): its renderers implement it;
// KleidersAttachmentControl looks it up by name.
package com.kleiders.kleidersplayerrenderer;

public interface KleidersIgnoreCancel {
}
