/*
 * Holds one leg of a strategy: its leg type, buy/sell side, volume and price ratios, contract,
 * delta and price. The side and volume setters silently ignore changes once their modifiable flag
 * is cleared. setContract accepts a contract only when its type matches the leg type, or is a
 * subtype the method recognises, and otherwise clears the contract. Because of this check, the leg
 * type should be set before the contract.
 */
package com.peltalor.strategy;

class StrategyLegSpecImpl implements StrategyLegSpec {

	private LegType legType;
	private BuySellSide side;
	private int volumeRatio;
	private double priceRatio;
	private LegContract contract;
	private int delta;
	private String price;
	/**
	 * Both flags start true so the initial side and volume can be set; after a flag is cleared,
	 * the matching setter keeps the old value.
	 */
	private boolean sideModifiable = true;
	private boolean volumeModifiable = true;
	
	
	/* (non-Javadoc)
	 * @see com.peltalor.strategy.StrategyLegSpec#getLegType()
	 */
	@Override
	public LegType getLegType() {
		return legType;
	}

	public void setLegType(LegType type) {
		this.legType = type;
	}

	/* (non-Javadoc)
	 * @see com.peltalor.strategy.StrategyLegSpec#getSide()
	 */
	@Override
	public BuySellSide getSide() {
		return side;
	}

	/* (non-Javadoc)
	 * @see com.peltalor.strategy.StrategyLegSpec#setSide(BuySellSide)
	 */
	@Override
	public void setSide(BuySellSide side) {
		// Returns without any signal, so a caller cannot tell a locked side from a successful
		// update.
		if (!isSideModifiable())
			return;
		this.side = side;
	}

	/* (non-Javadoc)
	 * @see com.peltalor.strategy.StrategyLegSpec#getVolumeRatio()
	 */
	@Override
	public int getVolumeRatio() {
		return volumeRatio;
	}

	/* (non-Javadoc)
	 * @see com.peltalor.strategy.StrategyLegSpec#setVolumeRatio(int)
	 */
	@Override
	public void setVolumeRatio(int volumeRatio) {
		if (!isVolumeModifiable())
			return;
		this.volumeRatio = volumeRatio;
	}

	/* (non-Javadoc)
	 * @see com.peltalor.strategy.StrategyLegSpec#getPriceRatio()
	 */
	@Override
	public double getPriceRatio() {
		return priceRatio;
	}

	public void setPriceRatio(double priceRatio) {
		this.priceRatio = priceRatio;
	}

	/* (non-Javadoc)
	 * @see com.peltalor.strategy.StrategyLegSpec#getContract()
	 */
	@Override
	public LegContract getContract() {
		return contract;
	}

	/* (non-Javadoc)
	 * @see com.peltalor.strategy.StrategyLegSpec#setContract(com.peltalor.strategy.LegContract)
	 */
	@Override
	public void setContract(LegContract contract) {
		// A null argument clears the contract without checking the leg type.
		if (contract == null) {
			this.contract = null;
			return;
		}
		LegType contractType = contract.getLegType();
		LegType legType = getLegType();
		// An ANY leg accepts every contract. For example, an OPTION leg given a PUT_WEEKLY
		// contract fails this exact match and is accepted below only if contract.isOption() is
		// true.
		if (legType == contractType ||
				legType == LegType.ANY) {
			this.contract = contract;
			return;
		}
		// special cases (subtypes)
		if (legType == LegType.FUTURE_QUARTERLY && contract.isQuarterlyFuture()) {
			this.contract = contract;
			return;
		} else if (legType == LegType.OPTION && contract.isOption()) {
			this.contract = contract;
			return;
		} else if (legType == LegType.PUT && contract.getLegType() == LegType.PUT_WEEKLY) {
			this.contract = contract;
			return;
		} else if (legType == LegType.CALL && contract.getLegType() == LegType.CALL_WEEKLY) {
			this.contract = contract;
			return;
		}

		// A rejected contract also drops the previously stored one, so getContract returns null
		// after a failed set.
		this.contract = null;
	}

	/* (non-Javadoc)
	 * @see com.peltalor.strategy.StrategyLegSpec#getDelta()
	 */
	@Override
	public int getDelta() {
		return delta;
	}

	/* (non-Javadoc)
	 * @see com.peltalor.strategy.StrategyLegSpec#setDelta(int)
	 */
	@Override
	public void setDelta(int delta) {
		this.delta = delta;
	}

	/* (non-Javadoc)
	 * @see com.peltalor.strategy.StrategyLegSpec#getPrice()
	 */
	@Override
	public String getPrice() {
		return price;
	}

	/* (non-Javadoc)
	 * @see com.peltalor.strategy.StrategyLegSpec#setPrice(java.lang.String)
	 */
	@Override
	public void setPrice(String price) {
		this.price = price;
	}

	/* (non-Javadoc)
	 * @see com.peltalor.strategy.StrategyLegSpec#isSideModifiable()
	 */
	@Override
	public boolean isSideModifiable() {
		return sideModifiable;
	}

	public void setSideModifiable(boolean sideUserDefinable) {
		this.sideModifiable = sideUserDefinable;
	}

	/* (non-Javadoc)
	 * @see com.peltalor.strategy.StrategyLegSpec#isVolumeModifiable()
	 */
	@Override
	public boolean isVolumeModifiable() {
		return volumeModifiable;
	}

	public void setVolumeModifiable(boolean volumeUserDefinable) {
		this.volumeModifiable = volumeUserDefinable;
	}

	@Override
	public boolean equals(Object obj) {
		// Compares against any StrategyLegSpec implementation through its getters; the leg type
		// and the two modifiable flags are not compared, so specs differing only in those are
		// equal.
		if (!(obj instanceof StrategyLegSpec))
			return false;
		StrategyLegSpec other = (StrategyLegSpec)obj;
		if (contract == null ? other.getContract() != null : !contract.equals(other.getContract()))
			return false;
		if (price == null ? other.getPrice() != null: !price.equals(other.getPrice()))
			return false;
		// priceRatio uses exact double comparison, so ratios computed differently, such as 0.1 +
		// 0.2 and 0.3, are unequal.
		if (delta == other.getDelta() && 
				priceRatio == other.getPriceRatio() &&
				side == other.getSide() &&
				volumeRatio == other.getVolumeRatio())
			return true;
		return false;
	}
	
	
}
