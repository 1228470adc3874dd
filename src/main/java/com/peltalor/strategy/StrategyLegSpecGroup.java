package com.peltalor.strategy;

import com.peltalor.strategy.Ordering.MonthOrder;
import com.peltalor.strategy.Ordering.StrikeOrder;
import com.peltalor.strategy.Restriction.Category;
import com.peltalor.strategy.Restriction.Criteria;
import com.peltalor.strategy.xmlbinding.CommodityRelationship;
import com.peltalor.strategy.xmlbinding.Leg;
import com.peltalor.strategy.xmlbinding.LegGroup;
import com.peltalor.strategy.xmlbinding.MonthOrdering;
import com.peltalor.strategy.xmlbinding.StrikeOrdering;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A node in the strategy tree. Its children are legs or nested groups, and it carries its own
 * ordering and restrictions.
 */
class StrategyLegSpecGroup implements Iterable<Object>
{
	private List<Object> legsAndGroups = new ArrayList<Object>(); // same hierarchy as LegOrGroup
	private Set<Restriction> restrictions;
	private Ordering ordering;
	private boolean optional;
	/**
	 * -1 marks the counts as not yet calculated. They are filled in lazily or after the legs are
	 * added.
	 */
	private int legCount = -1;
	private int optionalLegCount = -1;
	private LegAssignmentHelper legAssignmentHelper;

	/**
	 * Creates an empty, non-optional group
	 */
	StrategyLegSpecGroup() {
		this(false);
	}
	
	StrategyLegSpecGroup(boolean optional) 
	{
		this.optional = optional;
		ordering = new Ordering(MonthOrder.ANY, StrikeOrder.ANY);
		restrictions = new HashSet<Restriction>();
		legAssignmentHelper = new LegAssignmentHelper(this, ordering);
	}

	/**
	 * Constructor used when creating the group top down from a template.
	 * @param parentOrdering parent ordering
	 * @param parentRestrictions parent restrictions
	 * @param group XML definition of the current strategy template
	 * @param optional true if no contract is a must, false otherwise
	 */
	StrategyLegSpecGroup(Ordering parentOrdering, Set<Restriction> parentRestrictions, LegGroup group, boolean optional)
	{
		this.optional = optional;
		// The caller passes a fresh copy of its restriction set, so the add and remove calls below
		// change only this group's rules.
		this.restrictions = parentRestrictions;
		
		// create the ordering and adds the missing restriction criteria for this particular group
		MonthOrdering monthOrdering = group.getMonth();
		StrikeOrdering strikeOrdering = group.getStrikes();
		CommodityRelationship commodityRelationship = group.getCommodity();

		// set ordering according to generated XML
		setOrdering(parentOrdering, monthOrdering, strikeOrdering);
		// The helper must be created after setOrdering, because it captures the ordering instance
		// at construction.
		legAssignmentHelper = new LegAssignmentHelper(this, ordering);
		
		// set restrictions according to grouping semantics
		addMonthRestrictions(monthOrdering);
		addStrikeRestrictions(strikeOrdering);
		addCommodityRestrictions(commodityRelationship);

		// add the nested groups or legs
		addLegsAndGroups(group.getLegOrGroup());
	}
	
	StrategyLegSpecGroup(Ordering parentOrdering, Set<Restriction> parentRestrictions, LegGroup group, int minOccurence, int maxOccurence)
	{
		// This constructor leaves optional as false. Optionality is applied per copy by
		// addVariableLengthLegsAndGroups.
		this.restrictions = parentRestrictions;
		MonthOrdering monthOrdering = group.getMonth();
		StrikeOrdering strikeOrdering = group.getStrikes();
		CommodityRelationship commodityRelationship = group.getCommodity();
		
		// set ordering according to generated XML
		setOrdering(parentOrdering, monthOrdering, strikeOrdering);
		legAssignmentHelper = new LegAssignmentHelper(this, ordering);
		
		// set restrictions according to grouping semantics
		addMonthRestrictions(monthOrdering);
		addStrikeRestrictions(strikeOrdering);
		addCommodityRestrictions(commodityRelationship);
		
		addVariableLengthLegsAndGroups(group.getLegOrGroup(), minOccurence, maxOccurence);
	}
	
	/**
	 * Create a list of legs or groups that are variable length.
	 * Can increase memory usage since it creates copies of the same leg or subgroup.
	 */
	private void addVariableLengthLegsAndGroups(List<Object> legOrGroup, int minOccurence, int maxOccurence) 
	{
		// The template is repeated maxOccurence times, and copies from index minOccurence onward
		// are optional. For example, min 1 and max 3 gives one required copy and two optional
		// copies.
		for(int i=0; i<maxOccurence; i++) {
			boolean isOptional = i >= minOccurence;		
		
			for (Object object : legOrGroup) {
				if (object instanceof Leg) {
					// Each repeated leg is wrapped in its own single-leg group so that it can
					// carry its own optional flag.
					StrategyLegSpecGroup group = new StrategyLegSpecGroup(isOptional);
					group.addLeg((Leg) object);
					this.legsAndGroups.add(group);
				} else if (object instanceof LegGroup) {
					StrategyLegSpecGroup legSpecGroup = new StrategyLegSpecGroup(ordering, new HashSet<Restriction>(restrictions), (LegGroup) object, isOptional);
					legsAndGroups.add(legSpecGroup);
				}
			}
		}
		calculateNumOfLegs();
	}
	
	void addLegsAndGroups(List<Object> legsAndGroups) 
	{
		for (Object obj : legsAndGroups) {
			if (obj instanceof Leg) {
				addLeg((Leg) obj);
			} else if (obj instanceof LegGroup) {
				addLegGroup((LegGroup) obj);
			}
		}
		calculateNumOfLegs();
	}

	/**
	 * Converts the leg from the XML to something our business logic code can use.
	 * @param leg
	 */
	void addLeg(Leg leg) 
	{
		StrategyLegSpecImpl legSpec = new StrategyLegSpecImpl();
		legSpec.setPriceRatio(leg.getPriceRatio());
		legSpec.setVolumeRatio(leg.getVolumeRatio());
		legSpec.setVolumeModifiable(leg.isVolumeModifiable());
		legSpec.setLegType(EnumConversions.convertLegType(leg.getType()));
		legSpec.setSide(EnumConversions.convertSide(leg.getSide()));
		// The side can only be edited when the template allows EITHER side.
		legSpec.setSideModifiable(leg.getSide() == com.peltalor.strategy.xmlbinding.BuySellSide.EITHER);
		legsAndGroups.add(legSpec);
	}

	/**
	 * Add sub groups 
	 * @param group
	 */
	void addLegGroup(LegGroup group) 
	{
		// A group becomes variable length only when both the minimum and the maximum occurrences
		// are given. Otherwise it is a single required group.
		if (group.getMinOccurrences() != null && group.getMaxOccurrences() != null) {
			StrategyLegSpecGroup legSpecGroup = new StrategyLegSpecGroup(ordering, new HashSet<Restriction>(restrictions), group, group.getMinOccurrences().intValue(), group.getMaxOccurrences().intValue());
			legsAndGroups.add(legSpecGroup);
		} else {
			StrategyLegSpecGroup legSpecGroup = new StrategyLegSpecGroup(ordering, new HashSet<Restriction>(restrictions), group, false);
			legsAndGroups.add(legSpecGroup);
		}
	}
	
	List<StrategyLegSpec> getSpecs(){
		List<StrategyLegSpec> result = new ArrayList<StrategyLegSpec>();

		for (Object obj : legsAndGroups) {
			if (obj instanceof StrategyLegSpec) {
				StrategyLegSpec spec = (StrategyLegSpec) obj;
				// Legs of an optional group are included only once a contract has been assigned to
				// them. Legs of a non-optional group are always included.
				if (!optional || (optional && spec.getContract() != null)) {
					result.add(spec);
				}
			} else if (obj instanceof StrategyLegSpecGroup) {
				result.addAll(((StrategyLegSpecGroup) obj).getSpecs());
			}			
		}

		return result;
	}

	boolean checkRestrictions()
	{
		for (Restriction restriction : restrictions) {
			if (!restriction.validateLegs(this)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Set the ordering checks performed on contracts in this group.
	 * Non restrictive values do not overwrite previous values.
	 * @param parentOrdering parent ordering containing possible conflicting values
	 * @param monthOrdering
	 * @param strikeOrdering
	 */
	private void setOrdering(Ordering parentOrdering, MonthOrdering monthOrdering, StrikeOrdering strikeOrdering) 
	{
		MonthOrder month = parentOrdering.getMonthOrder();
		StrikeOrder strike = parentOrdering.getStrikeOrder();

		// Orderings left unspecified keep the parent's value, so a child can only make the order
		// stricter or reverse it, never clear it.
		if (monthOrdering == MonthOrdering.FAR_NEAR || monthOrdering == MonthOrdering.FAR_NEAR_OR_SAME) {
			month = MonthOrder.FAR_NEAR;
		} else if (monthOrdering == MonthOrdering.NEAR_FAR || monthOrdering == MonthOrdering.NEAR_FAR_OR_SAME 
				|| monthOrdering == MonthOrdering.CONSECUTIVE_QUARTERS) {
			month = MonthOrder.NEAR_FAR;
		}

		if (strikeOrdering == StrikeOrdering.ASCENDING || strikeOrdering == StrikeOrdering.ASCENDING_OR_SAME) {
			strike = StrikeOrder.ASCENDING;
		} else if (strikeOrdering == StrikeOrdering.DESCENDING || strikeOrdering == StrikeOrdering.DESCENDING_OR_SAME) {
			strike = StrikeOrder.DESCENDING;
		}

		ordering = new Ordering(month, strike);
	}
	
	private void addMonthRestrictions(MonthOrdering monthOrdering)
	{
		if (monthOrdering == MonthOrdering.SAME) {
			// Each category keeps one active SAME or DIFFERENT rule, so adding one rule removes
			// its opposite that was inherited from the parent.
			restrictions.add(new Restriction(Category.MONTH, Criteria.SAME));
			
			// clear conflicting rules
			restrictions.remove(new Restriction(Category.MONTH, Criteria.DIFFERENT));
		} else if (monthOrdering == MonthOrdering.FAR_NEAR || monthOrdering == MonthOrdering.NEAR_FAR || monthOrdering == MonthOrdering.DIFFERENT) {
			restrictions.add(new Restriction(Category.MONTH, Criteria.DIFFERENT));
			
			// clear conflicting rules
			restrictions.remove(new Restriction(Category.MONTH, Criteria.SAME));
		} else if (monthOrdering == MonthOrdering.CONSECUTIVE_QUARTERS) {
			restrictions.add(new Restriction(Category.MONTH, Criteria.CONSECUTIVE));
			// clear conflicting rules
			restrictions.remove(new Restriction(Category.MONTH, Criteria.SAME));
			restrictions.remove(new Restriction(Category.MONTH, Criteria.DIFFERENT));
		} else if ((monthOrdering == MonthOrdering.NEAR_FAR_OR_SAME || monthOrdering == MonthOrdering.FAR_NEAR_OR_SAME)) {
			// clear conflicting rules, only possible to have one rule
			// ordering has been switched and rule need not be changed
			restrictions.remove(new Restriction(Category.MONTH, Criteria.DIFFERENT));
		}
	}
	
	private void addStrikeRestrictions(StrikeOrdering strikeOrdering) 
	{
		if (strikeOrdering == StrikeOrdering.SAME) {
			restrictions.add(new Restriction(Category.STRIKE, Criteria.SAME));
			restrictions.remove(new Restriction(Category.STRIKE, Criteria.DIFFERENT));
		} else if (strikeOrdering == StrikeOrdering.ASCENDING || strikeOrdering == StrikeOrdering.DESCENDING || strikeOrdering == StrikeOrdering.DIFFERENT) {
			restrictions.add(new Restriction(Category.STRIKE, Criteria.DIFFERENT));
			restrictions.remove(new Restriction(Category.STRIKE, Criteria.SAME));
		} else  if (strikeOrdering == StrikeOrdering.ASCENDING_OR_SAME || strikeOrdering == StrikeOrdering.DESCENDING_OR_SAME) {
			// The OR_SAME variants allow repeated strikes, so any inherited DIFFERENT rule is
			// dropped.
			restrictions.remove(new Restriction(Category.STRIKE, Criteria.DIFFERENT));
		}
	}
	
	private void addCommodityRestrictions(CommodityRelationship commodityRelationship) 
	{
		if (commodityRelationship == CommodityRelationship.SAME) {
			restrictions.add(new Restriction(Category.COMMODITY, Criteria.SAME));
			restrictions.remove(new Restriction(Category.COMMODITY, Criteria.DIFFERENT));
			restrictions.remove(new Restriction(Category.COMMODITY, Criteria.ANY));
		} else if (commodityRelationship == CommodityRelationship.DIFFERENT) {
			restrictions.add(new Restriction(Category.COMMODITY, Criteria.DIFFERENT));
			restrictions.remove(new Restriction(Category.COMMODITY, Criteria.SAME));
			restrictions.remove(new Restriction(Category.COMMODITY, Criteria.ANY));
		} else if (commodityRelationship == CommodityRelationship.ANY) {
			restrictions.add(new Restriction(Category.COMMODITY, Criteria.ANY));
			restrictions.remove(new Restriction(Category.COMMODITY, Criteria.DIFFERENT));
			restrictions.remove(new Restriction(Category.COMMODITY, Criteria.SAME));
		}
	}
	
	int getNumberOfLegs() 
	{
		if (legCount == -1) {
			calculateNumOfLegs();
		}
		return legCount;
	}

	int getMinNumberOfLegs() 
	{
		if (optionalLegCount == -1) {
			calculateNumOfLegs();
		}
		// The difference gives the number of legs that must hold a contract. For example, 5 legs
		// with 2 optional gives 3.
		return legCount - optionalLegCount;
	}
	
	/**
	 * Runs through the subgroups and legs and counts them recursively.
	 * 
	 */
	private void calculateNumOfLegs() 
	{
		legCount = 0;
		optionalLegCount = 0;
		
		for (Object legOrGroup : legsAndGroups) {
			if (legOrGroup instanceof StrategyLegSpec) {	
				legCount++;
				// In an optional group every direct leg counts as optional. For nested groups, the
				// optional part is their total minus their minimum.
				if (optional) {
					optionalLegCount++;
				}
			} else if (legOrGroup instanceof StrategyLegSpecGroup) {
				StrategyLegSpecGroup group = (StrategyLegSpecGroup) legOrGroup;
				legCount += group.getNumberOfLegs();
				optionalLegCount += group.getNumberOfLegs() - group.getMinNumberOfLegs();
			}
		}
	}

	/**
	 * Assigns the contracts to the legs of this group according to the defined ordering and restrictions.
	 * 
	 * @param contracts
	 */
	boolean setContracts(List<LegContract> contracts) 
	{
		return legAssignmentHelper.setContracts(contracts);
	}

	/**
	 * Get the first leg in the group. Used for checking restrictions and contracts, since all restrictions apply to all elements in a group.
	 */
	StrategyLegSpec getFirstLeg()
	{
		// The group must hold at least one child, otherwise this get throws.
		Object first = legsAndGroups.get(0); 

		if (first instanceof StrategyLegSpec) {
			return (StrategyLegSpec) first;
		} else if (first instanceof StrategyLegSpecGroup) {
			return ((StrategyLegSpecGroup) first).getFirstLeg();
		}
		return null;
	}
	
	public Iterator<Object> iterator() 
	{
		return new LegsAndGroupsIterator();
	}

	boolean isVariableSize() 
	{
		return getNumberOfLegs() != getMinNumberOfLegs();
	}

	boolean isOptional() 
	{
		return optional;
	}

	List<Object> getLegsAndGroups() 
	{
		return legsAndGroups;
	}
	
	void resetContracts()
	{
		legAssignmentHelper.resetContracts();
	}

	/**
	 * Iterates the direct children only, without recursing. remove is not supported.
	 */
	private class LegsAndGroupsIterator implements Iterator<Object>
	{
		int position = 0;
		
		public boolean hasNext() 
		{
			return position < legsAndGroups.size();
		}

		public Object next() 
		{
			return legsAndGroups.get(position++);
		}

		public void remove()
		{
			throw new UnsupportedOperationException();
		}
	}
}
