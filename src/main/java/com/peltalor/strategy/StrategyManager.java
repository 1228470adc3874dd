package com.peltalor.strategy;

import com.peltalor.strategy.xmlbinding.CoveredStrategyDefinition;
import com.peltalor.strategy.xmlbinding.ObjectFactory;
import com.peltalor.strategy.xmlbinding.StrategyDefinition;
import com.peltalor.strategy.xmlbinding.StrategyDefinitionList;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.log4j.Logger;

public class StrategyManager {

	private static final Logger logger = Logger.getLogger(StrategyManager.class);
	
	public static final String FILE_EXTENSION = ".strategies";
	public static final String SCHEMA = "/com/peltalor/strategy/strategies.xsd";
	public static final String DEFINITIONS_LIST = "/com/peltalor/strategy/definitions.txt";

	// map of exchange name (and aliases) to the definition list - if there is
	// only one exchange covered by the contracts, the exchange name
	// can be used for the definitions to use
	private Map<String, StrategyDefinitionList> definitionsMap =
		new HashMap<String, StrategyDefinitionList>();

	// same with exchange iso code aliases
	private Map<String, StrategyDefinitionList> isoDefinitionsMap =
		new HashMap<String, StrategyDefinitionList>();

	// same with definitions which are only valid for naming purposes
	private Map<String, StrategyDefinitionList> namingOnlyDefinitionsMap =
		new HashMap<String, StrategyDefinitionList>();

	// only holds namingOnly definitions
	private Map<String, StrategyDefinitionList> namingOnlyIsoDefinitionsMap =
		new HashMap<String, StrategyDefinitionList>();

	public StrategyManager() throws StrategyException {
		Unmarshaller unmarshaller = null;
		try {
			unmarshaller = getUnmarshallerFromSchema();
		} catch (Exception e) {
			throw new StrategyException("Unable to load schema", e);
		}
		loadDefinitions(unmarshaller);
	}

	private Unmarshaller getUnmarshallerFromSchema() throws Exception {
		URL schemaUrl = StrategyManager.class.getResource(SCHEMA);
		SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
		Schema schema = schemaFactory.newSchema(schemaUrl);

		JAXBContext jc=null;
		try{
			jc = JAXBContext.newInstance("com.peltalor.strategy.xmlbinding");
		}catch(Exception e){}
		
		// fall back to the binding package's own class loader
		if(jc == null){
			jc = JAXBContext.newInstance("com.peltalor.strategy.xmlbinding",
					ObjectFactory.class.getClassLoader());
		}
		
		Unmarshaller unmarshaller = jc.createUnmarshaller();
		unmarshaller.setSchema(schema);

		return unmarshaller;
	}

	private void loadDefinitions(Unmarshaller unmarshaller) throws StrategyException {
		InputStream definitionsList = StrategyManager.class.
			getResourceAsStream(DEFINITIONS_LIST);
		// Without the list file nothing can load, so construction fails outright.
		if (definitionsList == null)
			throw new StrategyException("Cannot load definition list file");
		BufferedReader reader = new BufferedReader(new InputStreamReader(definitionsList));
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				// Each line of the list is taken as a classpath resource path; a missing resource
				// is logged and skipped.
				InputStream definition = StrategyManager.class.
					getResourceAsStream(line.trim());
				if (definition == null) {
					logger.error("Unable to load stategy definition file: " + line);
					continue;
				}
				try {
					@SuppressWarnings("unchecked")
					JAXBElement<StrategyDefinitionList> element = (JAXBElement<StrategyDefinitionList>)unmarshaller.unmarshal(definition);
					StrategyDefinitionList list = element.getValue();
					if (list == null)
						continue;
					// Any value other than the literal "false", including a missing attribute,
					// marks the list as usable for creating strategies.
					if (! "false".equals(list.getStrategyCreation())) {
						// A later file registering the same exchange or alias replaces the earlier
						// list, so the order in the definitions list decides which wins.
						definitionsMap.put(list.getExchange(), list);
						if (list.getAliases() != null) {
							// Aliases are a comma-separated string; each is trimmed, so "A, B"
							// registers "A" and "B".
							String[] aliases = list.getAliases().split(",");
							for (String exchange : aliases) {
								definitionsMap.put(exchange.trim(), list);
							}
						}
						if (list.getIsoAliases() != null) {
							String[] isoAliases = list.getIsoAliases().split(",");
							for (String isoCode : isoAliases) {
								isoDefinitionsMap.put(isoCode.trim(), list);
							}
						}
					} else {
						// Naming-only lists go into separate maps so they can be excluded when
						// strategy creation is requested.
						namingOnlyDefinitionsMap.put(list.getExchange(), list);
						if (list.getNamingOnlyAliases() != null) {
							String[] namingOnlyAliases = list.getNamingOnlyAliases().split(",");
							for (String exchange : namingOnlyAliases) {
								namingOnlyDefinitionsMap.put(exchange.trim(), list);
							}
						}
						if (list.getIsoAliases() != null) {
							String[] isoAliases = list.getIsoAliases().split(",");
							for (String isoCode : isoAliases) {
								namingOnlyIsoDefinitionsMap.put(isoCode.trim(), list);
							}
						}
					}
				} catch (Exception e) {
					logger.error("Error parsing stategy definition file: " + line, e);
					// Keep processing the remaining definition files
				} finally {
					closeQuietly(definition);
				}
			}
		} catch (IOException e) {
			throw new StrategyException("Error reading definition list file", e);
		} finally {
			closeQuietly(reader);
		}
	}

	private static void closeQuietly(Closeable closeable) {
		try {
			closeable.close();
		} catch (IOException e) {
			// Nothing more was to be read from it.
		}
	}

	/**
	 * Templates are returned in their natural order; an empty set means no contracts, mixed
	 * exchanges, an unknown exchange, or no template accepting the contracts.
	 */
	public Set<StrategyTemplate> getStrategyTemplates(List<LegContract> contracts) {
		TreeSet<StrategyTemplate> result = new TreeSet<StrategyTemplate>();

		if (contracts == null || contracts.size() == 0)
			return result;
		
		StrategyDefinitionList strategies = getDefinitionListForContracts(contracts);
		if (strategies == null)
			return result;

		addSuitableTemplates(strategies, contracts, result);

		return result;
	}

	/**
	 * Returns null when the contracts span more than one exchange, since one definition list must
	 * cover all legs. Callers must pass a non-empty list.
	 */
	private StrategyDefinitionList getDefinitionListForContracts(List<LegContract> contracts) {
		StrategyDefinitionList strategies = null;
		String exchangeName = contracts.get(0).getExchange();
		for (LegContract contract : contracts) {
			if (! exchangeName.equals(contract.getExchange()))
				return strategies;	// i.e. null
		}

		// The exchange name is tried first; the ISO code of the first contract is only a fallback.
		strategies = definitionsMap.get(exchangeName);
		if (strategies == null) {
			String exchangeIsoCode = contracts.get(0).getExchangeIsoCode();
			strategies = isoDefinitionsMap.get(exchangeIsoCode);
		}
		
		return strategies;
	}

	private void addSuitableTemplates(StrategyDefinitionList strategies,
			List<LegContract> contracts, Set<StrategyTemplate> result) {
		// Every template is tried against the contracts, and only those whose setContracts
		// succeeds are kept.
		String exchangeName = contracts.get(0).getExchange();
		for (StrategyDefinition definition : strategies.getStrategy()) {
			StrategyTemplate template = new StrategyTemplateImpl(exchangeName, definition);
			if (template.setContracts(contracts))
				result.add(template);
		}
		for (CoveredStrategyDefinition definition : strategies.getCoveredStrategy()) {
			StrategyTemplate template = new CoveredStrategyTemplateImpl(exchangeName, definition);
			if (template.setContracts(contracts))
				result.add(template);
		}
	}

	/**
	 * Define the strategy types which the passed contracts 
	 * can be used with
	 * 
	 * @param contracts A list of contracts which will be constructed as a strategy
	 * @return A set of strategy type ids which can be used to create a suitable strategy
	 */
	public Set<String> queryStrategyTypes(List<LegContract> contracts) {

		TreeSet<String> result = new TreeSet<String>();
		for (StrategyTemplate next : getStrategyTemplates(contracts))
			result.add(next.getStrategyId());
		return result;
	}

	/**
	 * Define the strategy types which can be used with
	 * the specified exchange and category
	 * 
	 * @param exchange
	 * @param category
	 * @return A set of strategy type ids which can be used with the 
	 * specified category and exchange
	 */
	@Deprecated
	public Set<String> queryStrategyTypes(String exchange, StrategyCategory category) {
		TreeSet<String> result = new TreeSet<String>();

		StrategyDefinitionList strategies = definitionsMap.get(exchange);
		if (strategies == null)
			return result;

		for (StrategyDefinition definition : strategies.getStrategy()) {
			// Categories are compared through their values with reference equality, so this relies
			// on value() returning the same object for equal values.
			if (category != null &&
					definition.getCategory().value() != category.value())
				continue;
			result.add(definition.getId());
		}
		// Covered strategies are always treated as volatility strategies here.
		if (category == null || category == StrategyCategory.VOLATILITY) {
			for (CoveredStrategyDefinition definition : strategies.getCoveredStrategy()) {
				result.add(definition.getId());
			}
		}

		return result;
	}

	/**
	 * Create a StrategyTemplate definition from the information
	 * 
	 * NB - The template is incomplete and will need to be further
	 * checked by calling setContracts().
	 * 
	 * @param exchange
	 * @param strategyId
	 * @return A StrategyTemplate whereby setContracts can be further called before
	 *     checking validity
	 */
	@Deprecated
	public StrategyTemplate createTemplateFromId(String exchange, String strategyId) {
		StrategyTemplate result = null;

		StrategyDefinitionList strategies = definitionsMap.get(exchange);
		if (strategies == null)
			return result;

		for (StrategyDefinition definition : strategies.getStrategy()) {
			if (strategyId.equals(definition.getId()))
				return new StrategyTemplateImpl(exchange, definition);
		}
		for (CoveredStrategyDefinition definition : strategies.getCoveredStrategy()) {
			if (strategyId.equals(definition.getId()))
				return new CoveredStrategyTemplateImpl(exchange, definition);
		}

		return result;
	}

	/**
	 * Create a StrategyTemplate definition from the information
	 * 
	 * NB - The template is incomplete and will need to be further
	 * checked by calling setContracts().
	 * 
	 * @param exchange
	 * @param strategyCode
	 * @return A List of StrategyTemplate objects whereby setContracts can be further
	 *     called before checking validity
	 */
	public List<StrategyTemplate> createTemplateFromCode(String exchange,
			String strategyCode, boolean creationOnly) {
		// An empty ISO code is passed, so only exchange-name lookups can succeed unless a
		// definition registers that empty alias.
		return createTemplateFromCode(exchange, "", strategyCode, creationOnly);
	}

	/**
	 * Create a StrategyTemplate definition from the information
	 * 
	 * NB - The template is incomplete and will need to be further
	 * checked by calling setContracts().
	 * 
	 * @param exchange
	 * @param exchangeIsoCode
	 * @param strategyCode
	 * @param creationOnly false if naming definitions are allowed
	 * @return A List of StrategyTemplate objects - if there are multiple
	 * 		entries for a strategy code they will return all of them
	 */
	public List<StrategyTemplate> createTemplateFromCode(String exchange, String exchangeIsoCode,
			String strategyCode, boolean creationOnly) {
		List<StrategyTemplate> result = new ArrayList<StrategyTemplate>();

		// try to get by exchange first
		StrategyDefinitionList strategies = definitionsMap.get(exchange);
		if (strategies == null)
			strategies = isoDefinitionsMap.get(exchangeIsoCode);
		if (strategies == null && ! creationOnly) {
			strategies = namingOnlyDefinitionsMap.get(exchange);
			if (strategies == null)
				strategies = namingOnlyIsoDefinitionsMap.get(exchangeIsoCode);
		}
		
		if (strategies == null)
			return result;

		for (StrategyDefinition definition : strategies.getStrategy()) {
			if (strategyCode.equals(definition.getCode()))
				result.add(new StrategyTemplateImpl(exchange, definition));
		}
		for (CoveredStrategyDefinition definition : strategies.getCoveredStrategy()) {
			if (strategyCode.equals(definition.getCode()))
				result.add(new CoveredStrategyTemplateImpl(exchange, definition));
		}

		return result;
	}

	public StrategyTemplate createTemplate(String exchange, StrategyDefinition definition,
			List<LegContract> contracts) {
		StrategyTemplate st = new StrategyTemplateImpl(exchange, definition);
		// The result of setContracts is ignored, so the returned template may not be valid for the
		// contracts.
		st.setContracts(contracts);
		return st;
	}
}
