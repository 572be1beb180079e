package main;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a cell holding a JButton as that button, and every other cell with the given renderer.
 */
class JTableButtonRenderer implements TableCellRenderer {

	private TableCellRenderer defaultRenderer;

	JTableButtonRenderer(TableCellRenderer defaultRenderer) {
		this.defaultRenderer = defaultRenderer;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		if (value instanceof JButton) {
			return (JButton) value;
		}
		return defaultRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}
}
