/*
 * Describes one strategy leg: its type, side, volume and price ratios, contract, delta, price, and
 * whether side and volume may be changed.
 */
package com.peltalor.strategy;

public interface StrategyLegSpec
{
	public LegType getLegType();
	public BuySellSide getSide();
	public void setSide(BuySellSide side);
	public int getVolumeRatio();
	public void setVolumeRatio(int ratio);
	public double getPriceRatio();
	/**
	 * Null means no contract is assigned; restriction checks then fail unless the subgroup holding
	 * the leg is optional.
	 */
	public LegContract getContract();
	public void setContract(LegContract contract);
	public int getDelta();
	public void setDelta(int delta);
	public String getPrice();
	public void setPrice(String price);
	public boolean isSideModifiable();
	public boolean isVolumeModifiable();
}
