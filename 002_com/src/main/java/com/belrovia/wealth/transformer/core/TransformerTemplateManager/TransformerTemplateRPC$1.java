package com.belrovia.wealth.transformer.core.TransformerTemplateManager;
