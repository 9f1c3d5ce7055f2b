/*
 * Holds the numbers 1 to rows × columns in a shuffled, row-major flat list and serves them as a
 * Swing table model. generateData reshuffles the list, sets the expected value back to 1 and
 * restarts a timing thread that publishes the elapsed seconds every 100 ms. checkActualCellToClick
 * zeroes a clicked cell only when it holds the expected value, then either advances that value or,
 * on the last number, publishes the final time and stops the thread. Observers of each observable
 * run on the thread that notifies them, so time updates arrive on the timing thread.
 */
package alredex.ui.schultztable.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

public class SchultzTableModelImpl extends AbstractTableModel implements SchultzTableModel  {
	
	private List<Integer>  data = new ArrayList<Integer>();
	private int rowCount;
	private int columnCount;
	private int columnWidth;
	private int rowHeight;
	private int horizontalAlignment = SwingConstants.CENTER;
	private int actualCellValueToClick = DEFAULT_FIRST_CELL_VALUE_TO_CLICK;
	
	private float resolvingTime;
	private long startResolvingTime;
	private long endResolvingTime;
	boolean increaseResolvingTime;
	ResolvingTimeThread resolvingTimeThread;
	
	private ResolvingTimeObservable resolvingTimeObservable = new ResolvingTimeObservable();
	private NextNumberObservable nextNumberObservable = new NextNumberObservable();

	
	private class ResolvingTimeThread extends Thread {
		
		//aktualizuje czas co 100 ms
		public synchronized void run() {
			while (increaseResolvingTime) {
				try {
					wait(100);
				} catch (InterruptedException e) {}
				// stopped during the wait: the final time is already published
				if (!increaseResolvingTime)
					break;
				countResolvingTime();
				resolvingTimeObservable.notifyObservers(Float.valueOf(resolvingTime));				
			}
		}
	}
	
	public SchultzTableModelImpl() {
		super();
		rowCount = DEFAULT_ROW_COUNT;
		columnCount = DEFAULT_COLUMN_COUNT;
	}
	
	public SchultzTableModelImpl(int rowCount, int columnCount) {
		super();
		if(rowCount < 1 || columnCount < 1)
			throw new IllegalArgumentException("row count and column count must be > 0");
		this.rowCount = rowCount;
		this.columnCount = columnCount;
	}
	
	@Override
	public void setData(List<Integer>  data) {
		if(data == null)
			throw new NullPointerException("Data cannot be null");
		// For example, a 2 × 3 grid needs exactly 6 values. The list is kept as given.
		if(data.size() != rowCount * columnCount)
			throw new IllegalArgumentException("Size mu be equals to (rowCount * columnCount)");
		this.data = data;
	}
	
	@Override
	public void generateData() {
		
		fireTableDataChanged();
		resetResolvingTime();
		setActualCellValueToClick(DEFAULT_FIRST_CELL_VALUE_TO_CLICK);
		
		// calculate number of cells
		int actualCellCount = rowCount * columnCount;
		
		// prepare list of values
		List<Integer> valueList = new ArrayList<Integer>();
		for(int i = 1; i <= actualCellCount; i ++) {
			valueList.add(i);
		}
		
		// set random number in model 
		int randomKey;
		this.data = new ArrayList<Integer>();
		while (valueList.size() > 0) {
			// select random index
			randomKey = (int) Math.floor(valueList.size() * Math.random());
			
			// set next number to data
			this.data.add(valueList.remove(randomKey) );
			
		}

		fireTableDataChanged();
	}

	public void resetResolvingTime() {
		setResolvingTime(0);
		startResolvingTime = Calendar.getInstance().getTimeInMillis();
		endResolvingTime = startResolvingTime;	
		// The old thread must be stopped and joined before the flag is set true again. Otherwise
		// it would see the flag still true and keep running next to the new thread.
		stopCountingResolvingTime();
		
		setIncreaseResolvingTime(true);
		resolvingTimeThread = new ResolvingTimeThread();
		resolvingTimeThread.start();
	}
	
	private void stopCountingResolvingTime() {
		setIncreaseResolvingTime(false);
		if (resolvingTimeThread != null)
			try {
				// Blocks the caller until the thread's current wait of up to 100 ms ends and the
				// loop exits.
				resolvingTimeThread.join();
			} catch (InterruptedException ignore) {}
	}
	
	private synchronized void setIncreaseResolvingTime(boolean b) {
		increaseResolvingTime = b;
	}
	
	
	@Override
	public int getColumnCount() {
		return columnCount;
	}
	
	@Override
	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}
	
	@Override
	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	@Override
	public int getRowCount() {
		return rowCount;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Row-major index. With 2 columns, row 1 column 0 maps to 1 × 2 + 0 = 2.
		int rowColIndex = (rowIndex * columnCount) + columnIndex;
		if(rowColIndex > data.size())
			throw new IndexOutOfBoundsException("Index out of data list size");
		return data.get(rowColIndex);
	}
	
	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		int rowColIndex = (rowIndex * columnCount) + columnIndex;
		if(rowColIndex > data.size())
			throw new IndexOutOfBoundsException("Index out of data list size");
		data.set(rowColIndex, (Integer) aValue);
	}
	
	@Override
	public int getColumnWidth() {
		return columnWidth;
	}

	@Override
	public void setColumnWidth(int columnWidth) {
		this.columnWidth = columnWidth;
	}

	@Override
	public int getRowHeight() {
		return rowHeight;
	}

	@Override
	public void setRowHeight(int rowHeight) {
		this.rowHeight = rowHeight;
	}

	@Override
	public int getHorizontalAlignment() {
		return horizontalAlignment;
	}
	
	@Override
	public void setHorizontalAlignment(int horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	
	@Override
	public int getActualCellValueToClick() {
		return actualCellValueToClick;
	}
	
	public void setActualCellValueToClick(int actualCellValueToClick) {
		this.actualCellValueToClick = actualCellValueToClick;
		nextNumberObservable.notifyObservers(Integer.valueOf(actualCellValueToClick));
	}

	@Override
	public float getResolvingTime() {
		return resolvingTime;
	}
	
	public void setResolvingTime(float resolvingTime) {
		this.resolvingTime = resolvingTime;
	}
	
	@Override
	/*
	 * jeśli wartość w klikniętej komórce jest równa ActualCellValueToClick, to 
	 * ustawiam ją na 0 i wykonuję fireTableCellUpdated (model odświeża samą siebie)
	 * i zwiększam ActualCellValueToClick o 1 albo, przy ostatniej wartości, zatrzymuję czas
	 */
	public void checkActualCellToClick(int row, int column) {
		
		// get cell value
		int value = (int) getValueAt(row, column);
		
		// compare to actual value to click
		if(value == actualCellValueToClick) {
			
    		// The expected value is at least 1, so a cell already set to 0 never matches. After
    		// the last value it stays unchanged, so later clicks do nothing.
    		if (isLastValue(value))
    			stopResolvingTime();
			else
				setActualCellValueToClick(value+1);
			
			// set value in cell to 0
			setValueAt(new Integer(0), row, column);
			
			// notify observers that cell has been updated
			this.fireTableCellUpdated(row, column);
			
		}
	}

	private void countResolvingTime() {
		endResolvingTime = Calendar.getInstance().getTimeInMillis();
		// Milliseconds to seconds. A difference of 2350 ms gives 2.35.
		resolvingTime = (endResolvingTime - startResolvingTime) / 1000.0f;		
	}

	/**
	 * Observable that marks itself as changed before notifying observers.
	 */
	private class ResolvingTimeObservable extends Observable {
		@Override
		public void notifyObservers(Object arg) {
			// Observable.notifyObservers calls no observer unless the changed flag is set, so it
			// is set before each call.
			setChanged();
			super.notifyObservers(arg);
		}
	}

	private void stopResolvingTime() {
		// The final time is published before the thread stops, so listeners get the exact finish
		// value even between two 100 ms ticks.
		countResolvingTime();
		resolvingTimeObservable.notifyObservers(Float.valueOf(resolvingTime));
		stopCountingResolvingTime();
	}

	private boolean isLastValue(int value) { 
		
		// The list holds 1 to its size, so the largest value equals the size, for example 4 in a 2
		// × 2 grid.
		if (value 
				== data.size())
			return true;
		
		return false;
	}

	/**
	 * Observable that marks itself as changed before notifying observers.
	 */
	private class NextNumberObservable extends Observable {

		public void notifyObservers(Object arg) {
			// Same reason as the time observable: without setChanged no observer would be
			// notified.
			setChanged();
			super.notifyObservers(arg);
		}
		
	}

	@Override
	public void addResolvingTimeListener(Observer observer) {
		// Time listeners receive a Float in seconds, and next-number listeners receive an Integer.
		resolvingTimeObservable.addObserver(observer);
	}

	@Override
	public void removeResolvingTimeListener(Observer observer) {
		resolvingTimeObservable.deleteObserver(observer);
	}

	@Override
	public void removeAllResolvingTimeListener() {
		resolvingTimeObservable.deleteObservers();
	}
	
	@Override
	public void addNextNumberListener(Observer observer) {
		nextNumberObservable.addObserver(observer);
	}
	
	@Override
	public void removeNextNumberListener(Observer observer) {
		nextNumberObservable.deleteObserver(observer);
	}

	@Override
	public void removeAllNextNumberListener() {
		nextNumberObservable.deleteObservers();
	}	
}
