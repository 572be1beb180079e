package main;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.SyntaxConstants;

/**
 * The script editor: syntax highlighting in normal mode, plain text otherwise.
 */
class Editeur extends RSyntaxTextArea {

	boolean modeNormal = true;

	void adapterEditeurAuMode(boolean gestionnaireCloudActif) {
		setSyntaxEditingStyle(modeNormal ? SyntaxConstants.SYNTAX_STYLE_JAVA : SyntaxConstants.SYNTAX_STYLE_NONE);
	}
}
