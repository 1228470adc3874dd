package com.peltalor.strategy;

/**
 * Thrown when the strategy definitions cannot be loaded.
 */
public class StrategyException extends Exception {

	private static final long serialVersionUID = 1L;

	public StrategyException(String message) {
		super(message);
	}

	/**
	 * Keeps the failure that stopped loading the definitions as the cause.
	 */
	public StrategyException(String message, Throwable cause) {
		super(message, cause);
	}
}
